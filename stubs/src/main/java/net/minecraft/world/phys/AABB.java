// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class AABB {
  public final double minX;
  public final double minY;
  public final double minZ;
  public final double maxX;
  public final double maxY;
  public final double maxZ;

  public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    minX = Math.min(x1, x2);
    minY = Math.min(y1, y2);
    minZ = Math.min(z1, z2);
    maxX = Math.max(x1, x2);
    maxY = Math.max(y1, y2);
    maxZ = Math.max(z1, z2);
  }

  public boolean intersects(AABB other) {
    return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
  }

  public AABB inflate(double x, double y, double z) {
    return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
  }

  public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
}
