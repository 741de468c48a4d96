// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos {
  protected int x;
  protected int y;
  protected int z;

  public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }
  /**
   * Always builds a new position, even for a zero offset, where Minecraft returns this unchanged.
   */
  public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

  public BlockPos relative(Direction direction) {
    return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
  }

  public BlockPos above() { return relative(Direction.UP); }
  public BlockPos below() { return relative(Direction.DOWN); }
  public BlockPos immutable() { return this; }
  public int distManhattan(BlockPos other) { return Math.abs(x - other.x) + Math.abs(y - other.y) + Math.abs(z - other.z); }

  @Override
  public boolean equals(Object other) { return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z; }

  @Override
  public int hashCode() { return (y + z * 31) * 31 + x; }

  @Override
  public String toString() {
    return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
  }

  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos() { super(0, 0, 0); }

    public MutableBlockPos set(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
    }

    public MutableBlockPos setWithOffset(BlockPos origin, int dx, int dy, int dz) {
      return set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
    }

    @Override
    public BlockPos immutable() { return new BlockPos(x, y, z); }
  }
}
