// Stand-in for GeckoLib.
package com.geckolib.animatable;

import java.util.function.Consumer;

import com.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
  default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
  }
}
