// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

public enum LootContextParamSets {
  EMPTY, BLOCK, ENTITY
}
