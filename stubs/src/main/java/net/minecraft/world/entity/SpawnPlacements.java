// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
  private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

  public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
    // Placement type and heightmap are ignored and a repeat entry silently overwrites; Minecraft
    // stores both and throws on a duplicate type.
    PREDICATES.put(type, predicate);
  }

  @SuppressWarnings("unchecked")
  public static <T extends Entity> SpawnPredicate<T> getPredicate(EntityType<T> type) {
    return (SpawnPredicate<T>) PREDICATES.get(type);
  }

  public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
    SpawnPredicate<T> predicate = getPredicate(type);
    return predicate == null || predicate.test(type, level, reason, pos, random);
  }

  public interface SpawnPredicate<T extends Entity> {
    boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
  }
}
