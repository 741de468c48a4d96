// Stand-in for GeckoLib.
package com.geckolib.animatable.manager;

import java.util.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

public class AnimatableManager<T extends GeoAnimatable> {
  private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

  public AnimatableManager(T animatable) {
    animatable.registerControllers(controller -> controllers.put(controller.getName(), (AnimationController<T>) controller));
  }

  public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

  /**
   * A null controller name triggers nothing here; GeckoLib then tries each controller in turn.
   */
  public void tryTriggerAnimation(String controllerName, String animName) {
    AnimationController<T> controller = controllers.get(controllerName);
    if (controller != null) {
      controller.tryTriggerAnimation(animName);
    }
  }

  public interface ControllerRegistrar {
    void add(AnimationController<?> controller);
  }
}
