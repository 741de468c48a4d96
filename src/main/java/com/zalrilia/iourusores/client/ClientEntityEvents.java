/*
 * Hooks client renderer registration so that the moss golem entity and the crusher block entity
 * are both drawn through GeckoLib's generic renderers, each built from the registered type it
 * renders.
 */
package com.zalrilia.iourusores.client;

import com.zalrilia.iourusores.blockentity.ModBlockEntities;
import com.zalrilia.iourusores.entity.ModEntities;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.GeoEntityRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "iourusores", value = Dist.CLIENT)
public final class ClientEntityEvents {
    private ClientEntityEvents() {
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The factory runs when renderers are created, resolving the registered golem type again
        // and passing it to GeoEntityRenderer along with the context.
        event.registerEntityRenderer(ModEntities.MOSS_GOLEM.get(), context -> new GeoEntityRenderer(context, ModEntities.MOSS_GOLEM.get()));
        // The crusher block renders INVISIBLE, so GeckoLib's generic block renderer draws its
        // block entity.
        event.registerBlockEntityRenderer(ModBlockEntities.CRUSHER.get(), context -> new GeoBlockRenderer<>(ModBlockEntities.CRUSHER.get()));
    }
}
