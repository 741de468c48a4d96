/*
 * Defines a hostile, GeckoLib-animated golem that spawns underground near mineral blocks and
 * fights in melee. Natural spawning runs cheap checks first (difficulty, sky, light, room to
 * stand, floor, nearby golem count) and leaves the costly sphere scan for tagged minerals to last.
 * Server-side combat hooks trigger one-shot animations on the actions controller, while the
 * movement controller picks idle or walk loops, switching to the powerful walk and attack at or
 * below half health. A custom melee goal adds steering toward a target that is outside the attack
 * box.
 */
package com.zalrilia.iourusores.entity.custom;

import com.zalrilia.iourusores.util.ModTags;
import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class MossGolem extends PathfinderMob implements GeoEntity {
    private static final int MIN_ORE_DISTANCE = 16;
    /**
     * Radius, in blocks, of the sphere scanned for tagged mineral blocks.
     */
    private static final int MAX_ORE_DISTANCE = 30;
    private static final int REQUIRED_MINERAL_ORES = 5;
    /**
     * With 2 here, a third golem is refused once two already stand inside the 64-block search box.
     */
    private static final int MAX_NEARBY_GOLEMS = 2;
    private static final double GOLEM_LIMIT_RADIUS = 64.0;

    public static boolean canSpawnNaturally(EntityType<MossGolem> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        if (level.getDifficulty() == Difficulty.PEACEFUL) {
            return false;
        }
        // Any position with open sky above is rejected, keeping spawns under cover.
        if (level.canSeeSky(pos)) {
            return false;
        }
        // Underground-only: require cave-like brightness.
        if (level.getMaxLocalRawBrightness(pos) > 7) {
            return false;
        }
        // Both the spawn block and the one above must be air, leaving two blocks of headroom for
        // the hitbox.
        if (!level.getBlockState(pos).isAir() || !level.getBlockState(pos.above()).isAir()) {
            return false;
        }
        BlockPos floorPos = pos.below();
        if (!level.getBlockState(floorPos).isFaceSturdy(level, floorPos, Direction.UP)) {
            return false;
        }
        // Counting entities needs a ServerLevel; any other accessor, such as a world-generation
        // region, makes the spawn fail.
        if (level instanceof ServerLevel serverLevel) {
            // The box reaches 64 blocks in each direction from the position, a 128-block cube.
            AABB searchArea = new AABB(
                pos.getX() - GOLEM_LIMIT_RADIUS, pos.getY() - GOLEM_LIMIT_RADIUS, pos.getZ() - GOLEM_LIMIT_RADIUS,
                pos.getX() + GOLEM_LIMIT_RADIUS, pos.getY() + GOLEM_LIMIT_RADIUS, pos.getZ() + GOLEM_LIMIT_RADIUS);
            if (serverLevel.getEntitiesOfClass(MossGolem.class, searchArea).size() >= MAX_NEARBY_GOLEMS) {
                return false;
            }
            // Runs last because its block scan is far more expensive than the checks above.
            return hasNearbyMineralDeposit(level, pos);
        }
        return false;
    }

    /**
     * Scans a sphere of radius 30 around origin and returns true as soon as five tagged blocks are
     * found; with sparse minerals the loops visit 61 × 61 × 61 = 226,981 offsets, of which roughly
     * 113,000 fall inside the sphere and are read.
     */
    private static boolean hasNearbyMineralDeposit(ServerLevelAccessor level, BlockPos origin) {
        int foundOres = 0;
        int maximumDistanceSquared = MAX_ORE_DISTANCE * MAX_ORE_DISTANCE;
        // One mutable position is reused for every offset rather than allocating a BlockPos per
        // block.
        BlockPos.MutableBlockPos checkedPos = new BlockPos.MutableBlockPos();
        for (int offsetX = -MAX_ORE_DISTANCE; offsetX <= MAX_ORE_DISTANCE; offsetX++) {
            for (int offsetY = -MAX_ORE_DISTANCE; offsetY <= MAX_ORE_DISTANCE; offsetY++) {
                for (int offsetZ = -MAX_ORE_DISTANCE; offsetZ <= MAX_ORE_DISTANCE; offsetZ++) {
                    // Squared distance avoids square roots: offset (20, 20, 10) gives 900, exactly
                    // the limit, and is kept, while (30, 1, 0) gives 901 and is skipped.
                    int distanceSquared = offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ;
                    if (distanceSquared > maximumDistanceSquared) {
                        continue;
                    }
                    checkedPos.setWithOffset(origin, offsetX, offsetY, offsetZ);
                    // Positions beyond the world's build limits are skipped without reading a
                    // block state.
                    if (level.isOutsideBuildHeight(checkedPos)) {
                        continue;
                    }
                    if (!level.getBlockState(checkedPos).is(ModTags.Blocks.MOSS_GOLEM_MINERALS)) {
                        continue;
                    }
                    foundOres++;
                    if (foundOres >= REQUIRED_MINERAL_ORES) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    // Animation definitions
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation WALK_POWERFUL_ANIMATION = RawAnimation.begin().thenLoop("walk_powerful");
    /**
     * One-shot animations, played only when triggered by name through the actions controller.
     */
    private static final RawAnimation ATTACK_1_ANIMATION = RawAnimation.begin().thenPlay("attack1");
    private static final RawAnimation ATTACK_2_ANIMATION = RawAnimation.begin().thenPlay("attack2");
    private static final RawAnimation POWERFUL_ATTACK_ANIMATION = RawAnimation.begin().thenPlay("powerful_attack");
    private static final RawAnimation HURT_ANIMATION = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation HURT_1_ANIMATION = RawAnimation.begin().thenPlay("hurt1");
    /**
     * Plays once and holds its last frame, so the body stays in the death pose.
     */
    private static final RawAnimation DEATH_ANIMATION = RawAnimation.begin().thenPlayAndHold("death");
    
    // Animation cache
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MossGolem(EntityType<? extends MossGolem> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * SCALE 0.8 shrinks the entity type's 1.0 by 1.8 hitbox to 0.8 by 1.44.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 6.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D)
                .add(Attributes.SCALE, 0.8D);
    }

    @Override
    protected void registerGoals() {
        // Lower priority numbers win conflicts, so floating (1) and attacking (2) outrank
        // wandering and looking (5 to 7) whatever order the goals are added in.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(2, new MossGolemAttackGoal(this, 1.0D));

        // Retaliation is the only targeting goal here, so the golem picks a target only after
        // being hurt.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 5 ticks between loops; a moving golem at or below half health, for example
        // 10 of 20, uses the powerful walk.
        controllers.add(new AnimationController<>("movement", 5, state -> {
            if (!state.isMoving()) {
                return state.setAndContinue(IDLE_ANIMATION);
            }
            if (this.getHealth() <= this.getMaxHealth() * 0.5f) {
                return state.setAndContinue(WALK_POWERFUL_ANIMATION);
            }
            return state.setAndContinue(WALK_ANIMATION);
        }));

        // The handler returns STOP, so this controller stays idle until triggerAnim starts one of
        // the named animations below; these names are the ones doHurtTarget, hurtServer and die
        // pass.
        controllers.add(new AnimationController<>("actions", 0, state -> PlayState.STOP)
                .triggerableAnim("attack1", ATTACK_1_ANIMATION)
                .triggerableAnim("attack2", ATTACK_2_ANIMATION)
                .triggerableAnim("powerful_attack", POWERFUL_ATTACK_ANIMATION)
                .triggerableAnim("hurt", HURT_ANIMATION)
                .triggerableAnim("hurt1", HURT_1_ANIMATION)
                .triggerableAnim("death", DEATH_ANIMATION));
    }

    /**
     * Reach is judged by overlap between the attack box, grown by 0.8, and the target's bounding
     * box rather than by distance between centers; MossGolemAttackGoal uses it to decide whether
     * to keep closing in.
     */
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        AABB hitbox = this.getAttackBoundingBox(0.8D);
        return hitbox.intersects(target.getBoundingBox());
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean attacked = super.doHurtTarget(level, target);
        // Animations are triggered only when the vanilla attack actually landed.
        if (attacked) {
            // Same half-health threshold as the walk loop: at 10 of 20 health the powerful attack
            // plays, above it attack1 or attack2 is chosen with equal odds.
            if (this.getHealth() <= this.getMaxHealth() * 0.5f) {
                this.triggerAnim("actions", "powerful_attack");
            } else {
                String animation = this.getRandom().nextBoolean() ? "attack1" : "attack2";
                this.triggerAnim("actions", animation);
            }
        }
        return attacked;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        boolean hurt = super.hurtServer(level, source, amount);
        // The isAlive check keeps a killing blow from starting a hurt animation over the death
        // animation that die triggers during the super call.
        if (hurt && this.isAlive()) {
            String animation = this.getRandom().nextBoolean() ? "hurt" : "hurt1";
            this.triggerAnim("actions", animation);
        }
        return hurt;
    }

    @Override
    public void die(DamageSource source) {
        // Triggered only on the server side, where the rest of the combat animations are also
        // started.
        if (!this.level().isClientSide()) {
            this.triggerAnim("actions", "death");
        }
        super.die(source);
    }

    /**
     * Extends vanilla melee attacking, created with the flag to keep following a target that is
     * out of sight, and adds extra steering each tick.
     */
    private static class MossGolemAttackGoal extends MeleeAttackGoal {
        private final MossGolem golem;
        private final double speed;

        public MossGolemAttackGoal(MossGolem golem, double speed) {
            super(golem, speed, true);
            this.golem = golem;
            this.speed = speed;
        }

        @Override
        public void tick() {
            // The vanilla tick runs first, handling pathing and attack timing; the steering below
            // only adds to it.
            super.tick();
            LivingEntity target = this.golem.getTarget();
            if (target == null || !target.isAlive()) {
                return;
            }
            // Turns the head toward the target by up to 30 degrees per tick on each axis.
            this.golem.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // Out of reach, the path is re-requested every tick; within 3 blocks (distance squared
            // 9) and with a clear view, the move control is also aimed straight at the target's
            // position.
            if (!this.golem.isWithinMeleeAttackRange(target)) {
                this.golem.getNavigation().moveTo(target, this.speed);
                if (this.golem.distanceToSqr(target) <= 9.0D && this.golem.hasLineOfSight(target)) {
                    this.golem.getMoveControl().setWantedPosition(target.getX(), target.getY(), target.getZ(), this.speed);
                }
            }
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
