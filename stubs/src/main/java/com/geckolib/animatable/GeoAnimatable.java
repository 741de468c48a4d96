// Stand-in for GeckoLib.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;

public interface GeoAnimatable {
  void registerControllers(AnimatableManager.ControllerRegistrar controllers);

  AnimatableInstanceCache getAnimatableInstanceCache();

  default void triggerAnim(String controllerName, String animName) {
    getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName);
  }
}
