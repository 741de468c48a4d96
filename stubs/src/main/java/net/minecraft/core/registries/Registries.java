// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.LootTable;

public final class Registries {
  public static final ResourceKey<Registry<Block>> BLOCK = key("block");
  public static final ResourceKey<Registry<Item>> ITEM = key("item");
  public static final ResourceKey<Registry<Fluid>> FLUID = key("fluid");
  public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
  public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = key("block_entity_type");
  public static final ResourceKey<Registry<Feature<?>>> FEATURE = key("worldgen/feature");
  public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
  public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = key("enchantment");
  public static final ResourceKey<Registry<LootTable>> LOOT_TABLE = key("loot_table");

  private static <T> ResourceKey<Registry<T>> key(String name) {
    return ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name));
  }
}
