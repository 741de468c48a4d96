// Stand-in for GeckoLib.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;

public class AnimatableInstanceCache {
  private final GeoAnimatable animatable;
  private AnimatableManager<?> manager;

  public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

  /**
   * Keeps a single manager per cache; GeckoLib keeps one per instance id.
   */
  public AnimatableManager<?> getManager() {
    if (manager == null) {
      manager = new AnimatableManager<>(animatable);
    }
    return manager;
  }
}
