/*
 * Registers where the moss golem may spawn naturally: on the ground, placed using the heightmap
 * that ignores leaves, with MossGolem.canSpawnNaturally deciding each candidate position.
 */
package com.zalrilia.iourusores.entity;

import com.zalrilia.iourusores.entity.custom.MossGolem;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public final class ModEntitySpawns {
    private ModEntitySpawns() {
    }

    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE discards any predicate registered earlier for this type instead of combining
        // with it.
        event.register(
                ModEntities.MOSS_GOLEM.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MossGolem::canSpawnNaturally,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
