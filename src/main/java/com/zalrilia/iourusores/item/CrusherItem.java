/*
 * Block item for the crusher that GeckoLib draws as an animatable model. Each instance creates its
 * own animation cache from itself and gives GeckoLib a render provider whose renderer is built on
 * first request and then reused. It registers no animation controllers, so no animation is driven.
 */
package com.zalrilia.iourusores.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;
import com.google.common.base.Suppliers;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class CrusherItem extends BlockItem implements GeoItem {
  private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

  public CrusherItem(Block block, Item.Properties properties) {
    super(block, properties);
  }

  @Override
  public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    consumer.accept(
        new GeoRenderProvider() {
          // Suppliers.memoize builds the renderer on the first get and returns that same renderer
          // on every later call, once per provider.
          private final Supplier<GeoItemRenderer<CrusherItem>> renderer =
              Suppliers.memoize(() -> new GeoItemRenderer<>(CrusherItem.this));

          @Override
          public GeoItemRenderer<CrusherItem> getGeoItemRenderer() {
            return this.renderer.get();
          }
        });
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    // Returns the cache created with this item, the same object on every call.
    return this.animationCache;
  }
}
