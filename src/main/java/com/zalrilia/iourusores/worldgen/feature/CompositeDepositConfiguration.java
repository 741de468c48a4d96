/*
 * Holds the settings for composite deposit generation and the codec that reads them from data
 * files. The codec bounds each number: horizontal radii 1–32, vertical radius 1–16, density 0–1
 * and weights 1–1000. Out-of-range values fail to decode instead of reaching the feature. The lava
 * and cave fields are optional and default to off, with search radii 8 and 12.
 */
package com.zalrilia.iourusores.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * radiusX/Y/Z are the half-extents of an ellipsoid around the origin. replaceable is the tag a
 * block must be in to be overwritten, and blocks is the weighted list of states to place, which
 * the codec allows to be empty.
 */
public record CompositeDepositConfiguration(
        int radiusX,
        int radiusY,
        int radiusZ,
        float density,
        TagKey<Block> replaceable,
        List<CompositeDepositConfiguration.DepositBlock> blocks,
        boolean requiresNearbyLava,
        int lavaSearchRadius,
        boolean requiresNearbyCave,
        int caveSearchRadius
) implements FeatureConfiguration {

    /**
     * The fields in group must follow the record's component order, because apply passes them by
     * position to the canonical constructor.
     */
    public static final Codec<CompositeDepositConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(1, 32).fieldOf("radius_x").forGetter(CompositeDepositConfiguration::radiusX),
            Codec.intRange(1, 16).fieldOf("radius_y").forGetter(CompositeDepositConfiguration::radiusY),
            Codec.intRange(1, 32).fieldOf("radius_z").forGetter(CompositeDepositConfiguration::radiusZ),
            Codec.floatRange(0.0F, 1.0F).fieldOf("density").forGetter(CompositeDepositConfiguration::density),
            TagKey.codec(Registries.BLOCK).fieldOf("replaceable").forGetter(CompositeDepositConfiguration::replaceable),
            DepositBlock.CODEC.listOf().fieldOf("blocks").forGetter(CompositeDepositConfiguration::blocks),
            Codec.BOOL.optionalFieldOf("requires_nearby_lava", false).forGetter(CompositeDepositConfiguration::requiresNearbyLava),
            Codec.intRange(1, 32).optionalFieldOf("lava_search_radius", 8).forGetter(CompositeDepositConfiguration::lavaSearchRadius),
            Codec.BOOL.optionalFieldOf("requires_nearby_cave", false).forGetter(CompositeDepositConfiguration::requiresNearbyCave),
            Codec.intRange(1, 32).optionalFieldOf("cave_search_radius", 12).forGetter(CompositeDepositConfiguration::caveSearchRadius)
    ).apply(instance, CompositeDepositConfiguration::new));

    /**
     * One candidate state with its relative weight. A weight of 30 in a total of 100 gives that
     * state a 30% chance for each placed block.
     */
    public record DepositBlock(BlockState state, int weight) {
        public static final Codec<DepositBlock> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BlockState.CODEC.fieldOf("state").forGetter(DepositBlock::state),
                Codec.intRange(1, 1000).fieldOf("weight").forGetter(DepositBlock::weight)
        ).apply(instance, DepositBlock::new));
    }
}
