// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
  private final PathfinderMob mob;
  private int timestamp = -1;

  public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
    this.mob = mob;
    // The ignored classes are dropped; Minecraft skips attackers of those types.
    setFlags(EnumSet.of(Flag.TARGET));
  }

  @Override
  public boolean canUse() {
    LivingEntity attacker = mob.getLastHurtByMob();
    return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
  }

  @Override
  public boolean canContinueToUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }

  @Override
  public void start() { mob.setTarget(mob.getLastHurtByMob()); timestamp = mob.getLastHurtByMobTimestamp(); }

  @Override
  public void stop() { mob.setTarget(null); }
}
