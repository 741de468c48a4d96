// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
  private final Mob mob;
  private final Class<? extends LivingEntity> lookAtType;
  private final float lookDistance;
  private LivingEntity lookAt;
  private int lookTime;

  public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
    this.mob = mob;
    this.lookAtType = lookAtType;
    this.lookDistance = lookDistance;
    setFlags(EnumSet.of(Flag.LOOK));
  }

  @Override
  public boolean canUse() {
    if (mob.getRandom().nextFloat() >= 0.02F) {
      return false;
    }
    // Ignores the mob's current target; Minecraft looks at that target when one is set.
    lookAt = mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3.0D, lookDistance)).stream()
        .filter(entity -> entity != mob).min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
    return lookAt != null;
  }

  @Override
  public boolean canContinueToUse() {
    return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
  }

  @Override
  public void start() { lookTime = 40 + mob.getRandom().nextInt(40); }

  @Override
  public void tick() { mob.getLookControl().setLookAt(lookAt, 10.0F, 10.0F); lookTime--; }
}
