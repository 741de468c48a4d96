// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
  private final Mob mob;

  public FloatGoal(Mob mob) { this.mob = mob; setFlags(EnumSet.of(Flag.JUMP)); }

  @Override
  public boolean canUse() { return !mob.level().getFluidState(mob.blockPosition()).isEmpty(); }

  /**
   * Adds lift; Minecraft's goal jumps instead.
   */
  @Override
  public void tick() { mob.setDeltaMovement(mob.getDeltaMovement().add(0.0D, 0.04D, 0.0D)); }
}
