// Stand-in for GeckoLib.
package com.geckolib.animatable.client;

import java.util.*;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
  Map<GeoItem, GeoRenderProvider> PROVIDERS = new HashMap<>();

  default GeoItemRenderer<?> getGeoItemRenderer() { return null; }

  static GeoRenderProvider of(GeoItem item) {
    return PROVIDERS.computeIfAbsent(item, key -> {
      GeoRenderProvider[] provided = new GeoRenderProvider[1];
      key.createGeoRenderer(provider -> provided[0] = provider);
      return provided[0];
    });
  }
}
