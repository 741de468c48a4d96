// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
  private final Mob mob;
  private double wantedX;
  private double wantedZ;
  private double speedModifier;
  private boolean hasWanted;

  public MoveControl(Mob mob) { this.mob = mob; }

  public void setWantedPosition(double x, double y, double z, double speedModifier) {
    this.wantedX = x;
    this.wantedZ = z;
    this.speedModifier = speedModifier;
    this.hasWanted = true;
  }

  public void tick() {
    if (!hasWanted) {
      mob.setDeltaMovement(0.0D, 0.0D, 0.0D);
      return;
    }
    hasWanted = false;
    double dx = wantedX - mob.getX();
    double dz = wantedZ - mob.getZ();
    double distance = Math.sqrt(dx * dx + dz * dz);
    double step = Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
    if (distance > 0.0D) {
      mob.setDeltaMovement(dx / distance * step, 0.0D, dz / distance * step);
      // Sets the position directly, ignoring collision; Minecraft only sets speed and lets physics
      // move the mob.
      mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
    }
  }
}
