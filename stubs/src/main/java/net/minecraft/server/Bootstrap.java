// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Bootstrap {
  public static void bootStrap() {
    java.util.List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR, EntityType.PLAYER).forEach(java.util.Objects::requireNonNull);
  }
}
