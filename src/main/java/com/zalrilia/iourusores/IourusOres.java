/*
 * Registers all of the mod's deferred registers and two setup listeners on the mod event bus when
 * the loader builds the main mod class. Attaching each register lets its entries be created during
 * the registry phase: blocks, items, block items, block entity types, creative tabs, entity types
 * and world features. The two listeners add entity attributes and spawn placement rules when those
 * events fire. Nothing is registered after this constructor returns.
 */
package com.zalrilia.iourusores;

import com.zalrilia.iourusores.block.ModBlocks;
import com.zalrilia.iourusores.blockentity.ModBlockEntities;
import com.zalrilia.iourusores.entity.ModEntities;
import com.zalrilia.iourusores.entity.ModEntitySpawns;
import com.zalrilia.iourusores.item.ModCreativeTabs;
import com.zalrilia.iourusores.item.ModItems;
import com.zalrilia.iourusores.worldgen.feature.ModFeatures;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

// Iourus Ores main mod class
@Mod(IourusOres.MODID)
public final class IourusOres {
    public static final String MODID = "iourusores";
    public static final Logger LOGGER = LogUtils.getLogger();

    public IourusOres(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        // Block items sit in a register of their own in ModBlocks, separate from ModItems.ITEMS,
        // so both must be attached or the ore and crusher items never exist.
        ModBlocks.BLOCK_ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);

        modEventBus.addListener(ModEntities::registerAttributes);
        modEventBus.addListener(ModEntitySpawns::registerSpawnPlacements);

        LOGGER.info("Iourus Ores loaded");
    }
}
