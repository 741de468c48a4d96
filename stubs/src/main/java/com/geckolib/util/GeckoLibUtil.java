// Stand-in for GeckoLib.
package com.geckolib.util;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
  public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
    return new AnimatableInstanceCache(animatable);
  }
}
