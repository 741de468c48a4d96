// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
  protected final GoalSelector goalSelector = new GoalSelector();
  protected final GoalSelector targetSelector = new GoalSelector();
  private final LookControl lookControl = new LookControl(this);
  private final MoveControl moveControl = new MoveControl(this);
  private final PathNavigation navigation = new PathNavigation(this);
  private LivingEntity target;

  /**
   * Goals are registered on every level here, while Minecraft registers them only when the level
   * is not client-side.
   */
  protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }

  public static AttributeSupplier.Builder createMobAttributes() {
    return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
  }

  protected void registerGoals() {
  }

  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
  public LookControl getLookControl() { return lookControl; }
  public MoveControl getMoveControl() { return moveControl; }
  public PathNavigation getNavigation() { return navigation; }

  @Override
  public void tick() {
    super.tick();
    if (level() instanceof ServerLevel && isAlive()) {
      targetSelector.tick();
      goalSelector.tick();
      navigation.tick();
      moveControl.tick();
      lookControl.tick();
    }
  }

  public boolean doHurtTarget(ServerLevel level, Entity target) {
    return target.hurtServer(level, new DamageSource(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
  }

  public boolean isWithinMeleeAttackRange(LivingEntity target) {
    // Reach here is the bare bounding box, so the boxes must overlap; Minecraft widens the attack
    // box horizontally first.
    return getAttackBoundingBox(0.0D).intersects(target.getBoundingBox());
  }

  protected AABB getAttackBoundingBox(double horizontalExpansion) {
    return getBoundingBox().inflate(horizontalExpansion, 0.0D, horizontalExpansion);
  }
}
