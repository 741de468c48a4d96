// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
  NATURAL, SPAWN_ITEM_USE, COMMAND
}
