// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public record LootParams(ServerLevel level, ItemStack tool, LootContextParamSets paramSet) {
  public static class Builder {
    private final ServerLevel level;
    private ItemStack tool = ItemStack.EMPTY;

    public Builder(ServerLevel level) { this.level = level; }
    public Builder withTool(ItemStack tool) { this.tool = tool; return this; }
    public LootParams create(LootContextParamSets paramSet) { return new LootParams(level, tool, paramSet); }
  }
}
