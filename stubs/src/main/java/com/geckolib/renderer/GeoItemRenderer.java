// Stand-in for GeckoLib.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.DefaultedGeoModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/**
 * Renders nothing; it only checks the default model files.
 */
public class GeoItemRenderer<T extends Item & GeoAnimatable> {
  private final DefaultedGeoModel model;

  public GeoItemRenderer(T item) { this.model = new DefaultedGeoModel(BuiltInRegistries.ITEM.getKey(item), "item"); }
  public DefaultedGeoModel getGeoModel() { return model; }
}
