// Stand-in for GeckoLib.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.DefaultedGeoModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.*;

/**
 * Renders nothing; it only checks that the default model files exist.
 */
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
  private final DefaultedGeoModel model;

  public GeoBlockRenderer(BlockEntityType<? extends T> type) {
    this.model = new DefaultedGeoModel(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type), "block");
  }

  public DefaultedGeoModel getGeoModel() { return model; }
}
