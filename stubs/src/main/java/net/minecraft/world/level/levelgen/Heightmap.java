// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
  /**
   * Only two of Minecraft's heightmap types exist in this stub.
   */
  public enum Types {
    WORLD_SURFACE_WG, MOTION_BLOCKING_NO_LEAVES
  }
}
