/*
 * Loads the mod as a dedicated server and checks that each of the seven registers and both mod-bus
 * listeners took effect. ModLoader.load must run first, because every assertion reads registry or
 * attribute state that loading fills. Fixed counts per registry, limited to the mod's namespace,
 * catch entries that are added or lost.
 */
package com.zalrilia.iourusores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.zalrilia.iourusores.block.ModBlocks;
import com.zalrilia.iourusores.blockentity.ModBlockEntities;
import com.zalrilia.iourusores.entity.ModEntities;
import com.zalrilia.iourusores.item.*;
import com.zalrilia.iourusores.worldgen.feature.ModFeatures;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Counts only keys in the mod's namespace, so vanilla entries never change the totals. A
     * registry with none of the mod's entries gives 0.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(IourusOres.MODID)).count();
    }

    @Test
    void loadingTheModAttachesEveryRegisterAndBothModBusListeners() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER, null);

        // One entry of each of the seven registers resolves only if that register was attached.
        assertNotNull(ModBlocks.POOR_MINERAL_ORE.get());
        assertNotNull(ModItems.RAW_MITHRIL.get());
        assertNotNull(ModBlocks.CRUSHER_ITEM.get());
        assertNotNull(ModBlockEntities.CRUSHER.get());
        assertNotNull(ModCreativeTabs.IOURUS_ORES_TAB.get());
        assertNotNull(ModEntities.MOSS_GOLEM.get());
        assertNotNull(ModFeatures.COMPOSITE_DEPOSIT.get());
        // These totals must be changed whenever the matching register gains or loses an entry, or
        // this test fails.
        assertEquals(17, count(BuiltInRegistries.BLOCK));
        assertEquals(131, count(BuiltInRegistries.ITEM));
        assertEquals(1, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(1, count(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(1, count(BuiltInRegistries.FEATURE));
        assertEquals(2, count(BuiltInRegistries.CREATIVE_MODE_TAB));

        // Both mod-bus listeners ran: the golem has attributes and a spawn placement.
        assertNotNull(DefaultAttributes.getSupplier(ModEntities.MOSS_GOLEM.get()));
        assertNotNull(SpawnPlacements.getPredicate(ModEntities.MOSS_GOLEM.get()));
    }
}
