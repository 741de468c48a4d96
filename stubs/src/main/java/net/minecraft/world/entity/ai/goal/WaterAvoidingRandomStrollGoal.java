// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
  private final PathfinderMob mob;
  private final double speed;
  private BlockPos wanted;

  public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
    this.mob = mob;
    this.speed = speed;
    setFlags(EnumSet.of(Flag.MOVE));
  }

  @Override
  public boolean canUse() {
    if (mob.getRandom().nextInt(120) != 0) {
      return false;
    }
    wanted = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, 0, mob.getRandom().nextInt(21) - 10);
    return mob.level().getFluidState(wanted).isEmpty();
  }

  @Override
  public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

  /**
   * With no stop override, navigation keeps going when the goal ends; Minecraft's stroll stops it.
   */
  @Override
  public void start() { mob.getNavigation().moveTo(wanted.getX() + 0.5D, wanted.getY(), wanted.getZ() + 0.5D, speed); }
}
