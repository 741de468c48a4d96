// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
  private final EntityType<?> type;
  private final Level level;
  protected final RandomSource random = RandomSource.create();
  private double x;
  private double y;
  private double z;
  private float yRot;
  private Vec3 deltaMovement = Vec3.ZERO;
  private boolean removed;
  public int tickCount;

  public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
  public EntityType<?> getType() { return type; }
  public Level level() { return level; }
  public RandomSource getRandom() { return random; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public void setYRot(float yRot) { this.yRot = yRot; }
  public Direction getDirection() { return Direction.fromYRot(yRot); }
  public Vec3 getDeltaMovement() { return deltaMovement; }
  public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
  public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
  protected float getScale() { return 1.0F; }

  public AABB getBoundingBox() {
    double halfWidth = type.getWidth() * getScale() / 2.0D;
    return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight() * getScale(), z + halfWidth);
  }

  public double distanceToSqr(Entity other) {
    double dx = x - other.x;
    double dy = y - other.y;
    double dz = z - other.z;
    return dx * dx + dy * dy + dz * dz;
  }

  public boolean isAlive() { return !removed; }
  public boolean isRemoved() { return removed; }
  public void discard() { removed = true; }
  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
  /**
   * Only counts ticks; Minecraft's base tick also handles fire, portals and fluids.
   */
  public void tick() { tickCount++; }
}
