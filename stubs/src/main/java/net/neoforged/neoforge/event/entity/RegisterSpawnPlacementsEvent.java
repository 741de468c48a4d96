// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
  public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap,
                      SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
    SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(type);
    SpawnPlacements.SpawnPredicate<T> joined = old == null || operation == Operation.REPLACE ? predicate
        : operation == Operation.AND
        ? (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) && predicate.test(t, level, reason, pos, random)
        : (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random);
    SpawnPlacements.register(type, placement, heightmap, joined);
  }

  public enum Operation {
    OR, AND, REPLACE
  }
}
