/*
 * Places an irregular ellipsoidal cluster of mixed blocks, writing only into blocks that match the
 * configured replaceable tag. place can first move the origin to the nearest replaceable block
 * that borders underground air. It can then require lava within a cube around that origin. Finally
 * it walks every offset in the ellipsoid's bounding box, drops some by a jittered edge test and a
 * density roll, and writes a weighted random state. Every scan skips positions outside build
 * height.
 */
package com.zalrilia.iourusores.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class CompositeDepositFeature extends Feature<CompositeDepositConfiguration> {
    public CompositeDepositFeature(Codec<CompositeDepositConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<CompositeDepositConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        CompositeDepositConfiguration config = context.config();

        // With no candidates nothing can be placed, and a zero total would make nextInt throw, so
        // stop before any scanning.
        if (config.blocks().isEmpty()) {
            return false;
        }

        if (config.requiresNearbyCave()) {
            // The origin is replaced here, so the lava check and the ellipsoid below are centred
            // on the chosen wall block rather than on the original placement point.
            origin = findNearbyCaveWall(level, origin, config.caveSearchRadius(), config);
            if (origin == null) {
                return false;
            }
        }

        if (config.requiresNearbyLava() && !hasNearbyLava(level, origin, config.lavaSearchRadius())) {
            return false;
        }

        // Codec-decoded weights are at least 1, so the sum is positive whenever the list is
        // non-empty. This check only matters for configurations built without the codec.
        int totalWeight = config.blocks().stream().mapToInt(CompositeDepositConfiguration.DepositBlock::weight).sum();
        if (totalWeight <= 0) {
            return false;
        }

        boolean placed = false;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int dx = -config.radiusX(); dx <= config.radiusX(); dx++) {
            for (int dy = -config.radiusY(); dy <= config.radiusY(); dy++) {
                for (int dz = -config.radiusZ(); dz <= config.radiusZ(); dz++) {
                    // Each offset is divided by its radius so the test describes an ellipsoid.
                    // With radii 4,2,4 the offset (2,1,0) gives 0.25+0.25+0 = 0.5, which is
                    // inside.
                    double normalizedX = dx / (double) config.radiusX();
                    double normalizedY = dy / (double) config.radiusY();
                    double normalizedZ = dz / (double) config.radiusZ();
                    double distance = normalizedX * normalizedX + normalizedY * normalizedY + normalizedZ * normalizedZ;
                    // A new threshold in [0.85, 1.15) is drawn for each position to roughen the
                    // edge. Because of ||, the density float is drawn only for positions within
                    // the threshold, so reordering this test changes the random sequence.
                    double irregularThreshold = 1.0 + (random.nextDouble() - 0.5) * 0.3;
                    if (distance > irregularThreshold || random.nextFloat() > config.density()) {
                        continue;
                    }

                    mutable.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    if (level.isOutsideBuildHeight(mutable.getY())) {
                        continue;
                    }

                    BlockState existing = level.getBlockState(mutable);
                    // Only blocks in the replaceable tag are overwritten, so air and other blocks
                    // inside the shape are left as gaps.
                    if (!existing.is(config.replaceable())) {
                        continue;
                    }

                    BlockState chosen = selectWeightedState(random, config.blocks(), totalWeight);
                    // UPDATE_CLIENTS sends the change to clients without neighbour updates.
                    level.setBlock(mutable, chosen, Block.UPDATE_CLIENTS);
                    placed = true;
                }
            }
        }

        return placed;
    }

    /**
     * Returns the replaceable block nearest the origin that touches underground air on any face,
     * or null if there is none. Distance is the squared distance of the air cell, limited to a
     * sphere of searchRadius. Ties keep the first one found, because the comparison is strict.
     */
    private static BlockPos findNearbyCaveWall(WorldGenLevel level, BlockPos origin, int searchRadius, CompositeDepositConfiguration config) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        BlockPos bestWall = null;
        int bestDistance = Integer.MAX_VALUE;
        int radiusSq = searchRadius * searchRadius;

        for (int dx = -searchRadius; dx <= searchRadius; dx++) {
            for (int dy = -searchRadius; dy <= searchRadius; dy++) {
                for (int dz = -searchRadius; dz <= searchRadius; dz++) {
                    int distanceSq = dx * dx + dy * dy + dz * dz;
                    if (distanceSq > radiusSq) {
                        continue;
                    }

                    cursor.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    if (level.isOutsideBuildHeight(cursor.getY()) || !isUndergroundAir(level, cursor)) {
                        continue;
                    }

                    // All six neighbours share the air cell's distance. Only the first replaceable
                    // one can win; later ones fail the strict < test.
                    for (Direction direction : Direction.values()) {
                        BlockPos wallPos = cursor.relative(direction);
                        if (level.isOutsideBuildHeight(wallPos.getY()) || !level.getBlockState(wallPos).is(config.replaceable())) {
                            continue;
                        }

                        if (distanceSq < bestDistance) {
                            bestDistance = distanceSq;
                            bestWall = wallPos.immutable();
                        }
                    }
                }
            }
        }

        return bestWall;
    }

    /**
     * Air counts only if it is more than three blocks below the world-gen surface heightmap. With
     * a surface of 70, y=66 qualifies and y=67 does not.
     */
    private static boolean isUndergroundAir(WorldGenLevel level, BlockPos pos) {
        if (!level.getBlockState(pos).isAir()) {
            return false;
        }

        int surface = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, pos.getX(), pos.getZ());
        return pos.getY() < surface - 3;
    }

    /**
     * Scans a full cube, not a sphere, of side 2*radius+1 and stops at the first lava fluid. With
     * the default radius of 8, that is up to 4913 lookups.
     */
    private static boolean hasNearbyLava(WorldGenLevel level, BlockPos origin, int radius) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    cursor.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    if (level.isOutsideBuildHeight(cursor.getY())) {
                        continue;
                    }

                    if (level.getFluidState(cursor).is(FluidTags.LAVA)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Picks by cumulative weight. With weights 3 and 1 (total 4), rolls 0–2 return the first state
     * and roll 3 returns the second.
     */
    private BlockState selectWeightedState(RandomSource random, List<CompositeDepositConfiguration.DepositBlock> blocks, int totalWeight) {
        int roll = random.nextInt(totalWeight);
        int cumulative = 0;

        for (CompositeDepositConfiguration.DepositBlock block : blocks) {
            cumulative += block.weight();
            if (roll < cumulative) {
                return block.state();
            }
        }

        // Reached only if totalWeight is larger than the list's weight sum. With a matching total,
        // the loop always returns first.
        return blocks.getLast().state();
    }
}
