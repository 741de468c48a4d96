// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
  public static final Item AIR = register("air", Item::new);
  public static final Item STONE = register(Blocks.STONE);
  public static final Item IRON_ORE = register(Blocks.IRON_ORE);
  public static final Item COAL = register("coal", Item::new);
  public static final Item CHARCOAL = register("charcoal", Item::new);
  public static final Item RAW_IRON = register("raw_iron", Item::new);
  public static final Item RAW_COPPER = register("raw_copper", Item::new);
  public static final Item REDSTONE = register("redstone", Item::new);
  public static final Item IRON_INGOT = register("iron_ingot", Item::new);
  public static final Item IRON_PICKAXE = register("iron_pickaxe", p -> new Item(p.pickaxe(ToolMaterial.IRON, 1.0F, -2.8F)));
  public static final Item GOLD_NUGGET = register("gold_nugget", Item::new);
  public static final Item GOLD_INGOT = register("gold_ingot", Item::new);
  public static final Item RAW_GOLD = register("raw_gold", Item::new);
  public static final Item RAW_GOLD_BLOCK = register(Blocks.RAW_GOLD_BLOCK);
  public static final Item GOLD_BLOCK = register(Blocks.GOLD_BLOCK);
  public static final Item GOLD_ORE = register(Blocks.GOLD_ORE);
  public static final Item DEEPSLATE_GOLD_ORE = register(Blocks.DEEPSLATE_GOLD_ORE);
  public static final Item NETHER_GOLD_ORE = register(Blocks.NETHER_GOLD_ORE);
  /**
   * The golden tools and armor are plain items here, with no tool or armor data, unlike Minecraft,
   * which gives them material, damage and equipment properties.
   */
  public static final Item GOLDEN_SWORD = register("golden_sword", Item::new);
  public static final Item GOLDEN_PICKAXE = register("golden_pickaxe", Item::new);
  public static final Item GOLDEN_AXE = register("golden_axe", Item::new);
  public static final Item GOLDEN_SHOVEL = register("golden_shovel", Item::new);
  public static final Item GOLDEN_HOE = register("golden_hoe", Item::new);
  public static final Item GOLDEN_HELMET = register("golden_helmet", Item::new);
  public static final Item GOLDEN_CHESTPLATE = register("golden_chestplate", Item::new);
  public static final Item GOLDEN_LEGGINGS = register("golden_leggings", Item::new);
  public static final Item GOLDEN_BOOTS = register("golden_boots", Item::new);

  private static Item register(String name, Function<Item.Properties, Item> factory) {
    ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    return BuiltInRegistries.ITEM.register(key.location(), factory.apply(new Item.Properties().setId(key)));
  }

  private static Item register(Block block) {
    return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p.useBlockDescriptionPrefix()));
  }
}
