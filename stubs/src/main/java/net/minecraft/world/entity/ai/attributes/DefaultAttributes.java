// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
  /**
   * Only player and zombie have defaults here; Minecraft's table covers every vanilla living type.
   */
  private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
      EntityType.PLAYER, Player.createAttributes().build(),
      EntityType.ZOMBIE, Zombie.createAttributes().build()));

  public static AttributeSupplier getSupplier(EntityType<?> type) {
    AttributeSupplier supplier = SUPPLIERS.get(type);
    if (supplier == null) {
      throw new IllegalStateException("No attributes for entity type " + type.getDescriptionId());
    }
    return supplier;
  }

  public static void put(EntityType<?> type, AttributeSupplier supplier) {
    if (SUPPLIERS.putIfAbsent(type, supplier) != null) {
      throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type.getDescriptionId());
    }
  }
}
