// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;

public class PathNavigation {
  private final Mob mob;
  private Entity targetEntity;
  private double x;
  private double y;
  private double z;
  private double speed;
  private boolean done = true;

  public PathNavigation(Mob mob) { this.mob = mob; }

  public boolean moveTo(double x, double y, double z, double speed) {
    this.targetEntity = null;
    this.x = x;
    this.y = y;
    this.z = z;
    this.speed = speed;
    this.done = false;
    return true;
  }

  public boolean moveTo(Entity entity, double speed) {
    moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    this.targetEntity = entity;
    return true;
  }

  public boolean isDone() { return done; }
  public void stop() { done = true; }

  public void tick() {
    if (done) {
      return;
    }
    if (targetEntity != null) {
      x = targetEntity.getX();
      y = targetEntity.getY();
      z = targetEntity.getZ();
    }
    double dx = x - mob.getX();
    double dz = z - mob.getZ();
    if (dx * dx + dz * dz < 0.25D) {
      done = true;
    } else {
      // Heads straight at the goal with no path search; Minecraft follows a computed path around
      // blocks.
      mob.getMoveControl().setWantedPosition(x, y, z, speed);
    }
  }
}
