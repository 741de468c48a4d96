// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
  protected final PathfinderMob mob;
  private final double speedModifier;
  private final boolean followingTargetEvenIfNotSeen;
  private int ticksUntilNextAttack;

  public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
    this.mob = mob;
    this.speedModifier = speedModifier;
    this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
  }

  @Override
  public boolean canUse() { LivingEntity target = mob.getTarget(); return target != null && target.isAlive(); }

  @Override
  public boolean canContinueToUse() { return canUse() && (followingTargetEvenIfNotSeen || mob.hasLineOfSight(mob.getTarget())); }

  @Override
  public void start() { mob.getNavigation().moveTo(mob.getTarget(), speedModifier); ticksUntilNextAttack = 0; }

  @Override
  public void stop() { mob.getNavigation().stop(); }

  @Override
  public void tick() {
    LivingEntity target = mob.getTarget();
    if (target == null) {
      return;
    }
    mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
    // Repaths every tick; Minecraft waits a delay between path updates.
    mob.getNavigation().moveTo(target, speedModifier);
    ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
    if (ticksUntilNextAttack <= 0 && mob.isWithinMeleeAttackRange(target) && mob.hasLineOfSight(target)) {
      ticksUntilNextAttack = 20;
      // Deals damage without swinging; Minecraft also swings the main hand.
      mob.doHurtTarget((ServerLevel) mob.level(), target);
    }
  }
}
