// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
  private final AABB box;

  VoxelShape(AABB box) { this.box = box; }
  public VoxelShape move(double x, double y, double z) { return box == null ? this : new VoxelShape(box.move(x, y, z)); }

  public boolean coversBlock() {
    return box != null && box.minX <= 0 && box.minY <= 0 && box.minZ <= 0 && box.maxX >= 1 && box.maxY >= 1 && box.maxZ >= 1;
  }
}
