// Stand-in for GeckoLib.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.DefaultedGeoModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;

/**
 * Renders nothing; it only checks that the default model files exist when built.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
  private final DefaultedGeoModel model;

  public GeoEntityRenderer(EntityRendererProvider.Context context, EntityType<? extends T> type) {
    super(context);
    this.model = new DefaultedGeoModel(BuiltInRegistries.ENTITY_TYPE.getKey(type), "entity");
  }

  public DefaultedGeoModel getGeoModel() { return model; }
}
