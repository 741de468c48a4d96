// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
  private final Mob mob;
  private double wantedX;
  private double wantedZ;
  private boolean looking;

  public LookControl(Mob mob) { this.mob = mob; }

  public void setLookAt(Entity entity, float maxYRotSpeed, float maxXRotAngle) {
    setLookAt(entity.getX(), entity.getY(), entity.getZ());
  }

  public void setLookAt(double x, double y, double z) { this.wantedX = x; this.wantedZ = z; this.looking = true; }

  public void tick() {
    if (looking) {
      looking = false;
      // Snaps body yaw at once; Minecraft turns head and pitch gradually.
      mob.setYRot((float) Math.toDegrees(Math.atan2(wantedZ - mob.getZ(), wantedX - mob.getX())) - 90.0F);
    }
  }
}
