/*
 * Registers, on the client only, the armor model layer and the per-slot rendering extensions for
 * the mod's armor items. The layer definition registered here is what IourusArmorClientExtensions
 * later bakes by LAYER_LOCATION. Each registerItem call binds one extension instance, fixed to one
 * equipment slot, to the six armor pieces of that slot, one per material.
 */
package com.zalrilia.iourusores.client;

import com.zalrilia.iourusores.client.model.IourusArmorModel;
import com.zalrilia.iourusores.item.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = "iourusores", value = Dist.CLIENT)
public final class ClientArmorEvents {
    private ClientArmorEvents() {
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs the layer location with the factory that builds its mesh, so the bakeLayer call
        // made for IourusArmorModel.LAYER_LOCATION has an entry to bake from.
        event.registerLayerDefinition(IourusArmorModel.LAYER_LOCATION, IourusArmorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // One extension instance serves all six helmets, so they share its single lazily built
        // model; the slot given here is handed to that model on every render request, and the
        // other three calls follow the same pattern for their slots.
        event.registerItem(
                new IourusArmorClientExtensions(EquipmentSlot.HEAD),
                ModItems.ADAMANTITE_HELMET,
                ModItems.MITHRIL_HELMET,
                ModItems.STEEL_HELMET,
                ModItems.MOON_SILVER_HELMET,
                ModItems.ORICHALCUM_HELMET,
                ModItems.VOLCANIC_STEEL_HELMET
        );
        event.registerItem(
                new IourusArmorClientExtensions(EquipmentSlot.CHEST),
                ModItems.ADAMANTITE_CHESTPLATE,
                ModItems.MITHRIL_CHESTPLATE,
                ModItems.STEEL_CHESTPLATE,
                ModItems.MOON_SILVER_CHESTPLATE,
                ModItems.ORICHALCUM_CHESTPLATE,
                ModItems.VOLCANIC_STEEL_CHESTPLATE
        );
        event.registerItem(
                new IourusArmorClientExtensions(EquipmentSlot.LEGS),
                ModItems.ADAMANTITE_LEGGINGS,
                ModItems.MITHRIL_LEGGINGS,
                ModItems.STEEL_LEGGINGS,
                ModItems.MOON_SILVER_LEGGINGS,
                ModItems.ORICHALCUM_LEGGINGS,
                ModItems.VOLCANIC_STEEL_LEGGINGS
        );
        event.registerItem(
                new IourusArmorClientExtensions(EquipmentSlot.FEET),
                ModItems.ADAMANTITE_BOOTS,
                ModItems.MITHRIL_BOOTS,
                ModItems.STEEL_BOOTS,
                ModItems.MOON_SILVER_BOOTS,
                ModItems.ORICHALCUM_BOOTS,
                ModItems.VOLCANIC_STEEL_BOOTS
        );
    }
}
