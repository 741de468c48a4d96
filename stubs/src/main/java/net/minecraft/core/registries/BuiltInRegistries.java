// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
  private static final Map<Identifier, Registry<?>> REGISTRIES = new HashMap<>();
  public static final Registry<Block> BLOCK = create(Registries.BLOCK);
  public static final Registry<Item> ITEM = create(Registries.ITEM);
  public static final Registry<Fluid> FLUID = create(Registries.FLUID);
  public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
  public static final Registry<Feature<?>> FEATURE = create(Registries.FEATURE);
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
  /**
   * Minecraft keeps enchantments in a data-driven registry, not a built-in one; here they sit
   * among the built-in ones, and these registries start empty apart from fortune, unlike
   * Minecraft's, which hold all vanilla content.
   */
  public static final Registry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT);

  static {
    ENCHANTMENT.register(Identifier.withDefaultNamespace("fortune"), new Enchantment());
  }

  private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
    Registry<T> registry = new Registry<>();
    REGISTRIES.put(key.location(), registry);
    return registry;
  }

  @SuppressWarnings("unchecked")
  public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
    Registry<T> registry = (Registry<T>) REGISTRIES.get(key.location());
    if (registry == null) {
      throw new IllegalStateException("Unknown registry " + key.location());
    }
    return registry;
  }
}
