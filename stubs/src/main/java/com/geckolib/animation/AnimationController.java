// Stand-in for GeckoLib.
package com.geckolib.animation;

import java.util.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import net.minecraft.world.entity.Entity;

/**
 * Picks what its animatable plays. A triggered animation plays until another is triggered or the
 * handler's own choice replaces it; otherwise the handler chooses each time the controller runs.
 */
public class AnimationController<T extends GeoAnimatable> {
  private final String name;
  /**
   * Stored but never applied: this stub switches animations at once, where GeckoLib blends over
   * that many ticks.
   */
  private final int transitionTicks;
  private final AnimationStateHandler<T> handler;
  private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
  private RawAnimation currentAnimation;
  private RawAnimation triggeredAnimation;

  public AnimationController(String name, AnimationStateHandler<T> handler) { this(name, 0, handler); }

  public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
    this.name = name;
    this.transitionTicks = transitionTicks;
    this.handler = handler;
  }

  public String getName() { return name; }

  public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
    triggerableAnimations.put(name, animation);
    return this;
  }

  public void tryTriggerAnimation(String animName) {
    RawAnimation animation = triggerableAnimations.get(animName);
    if (animation != null) {
      triggeredAnimation = animation;
      currentAnimation = animation;
    }
  }

  public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

  /**
   * Only records which RawAnimation is current; unlike GeckoLib, it computes no keyframes or
   * animation time.
   */
  public PlayState process(T animatable) {
    boolean moving = animatable instanceof Entity entity && entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-8D;
    AnimationTest<T> test = new AnimationTest<>(animatable, moving, this);
    PlayState state = handler.handle(test);
    if (state == PlayState.STOP && triggeredAnimation == null) {
      currentAnimation = null;
    }
    return state;
  }

  public interface AnimationStateHandler<A extends GeoAnimatable> {
    PlayState handle(AnimationTest<A> state);
  }

  public record AnimationTest<A extends GeoAnimatable>(A animatable, boolean isMoving, AnimationController<A> controller) {
    public PlayState setAndContinue(RawAnimation animation) {
      controller.triggeredAnimation = null;
      controller.currentAnimation = animation;
      return PlayState.CONTINUE;
    }
  }
}
