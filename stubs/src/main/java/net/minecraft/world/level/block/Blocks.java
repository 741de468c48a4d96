// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.function.UnaryOperator;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
  public static final Block AIR = register("air", BlockBehaviour.Properties::air);
  public static final Block STONE = register("stone", p -> p.strength(1.5F, 6.0F).requiresCorrectToolForDrops());
  public static final Block DEEPSLATE = register("deepslate", p -> p.strength(3.0F, 6.0F).requiresCorrectToolForDrops());
  public static final Block GLOWSTONE = register("glowstone", p -> p.strength(0.3F).lightLevel(state -> 15));
  public static final Block LAVA = BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("lava"),
      new LiquidBlock(Fluids.LAVA, properties("lava").noCollision().replaceable().noLootTable().lightLevel(state -> 15)));
  public static final Block COAL_ORE = ore("coal_ore");
  public static final Block DEEPSLATE_COAL_ORE = ore("deepslate_coal_ore");
  public static final Block COPPER_ORE = ore("copper_ore");
  public static final Block DEEPSLATE_COPPER_ORE = ore("deepslate_copper_ore");
  public static final Block IRON_ORE = ore("iron_ore");
  public static final Block DEEPSLATE_IRON_ORE = ore("deepslate_iron_ore");
  public static final Block REDSTONE_ORE = ore("redstone_ore");
  public static final Block DEEPSLATE_REDSTONE_ORE = ore("deepslate_redstone_ore");
  public static final Block GOLD_ORE = ore("gold_ore");
  public static final Block DEEPSLATE_GOLD_ORE = ore("deepslate_gold_ore");
  public static final Block NETHER_GOLD_ORE = ore("nether_gold_ore");
  /**
   * Gold block and raw gold block take ore strength 3 and 3 here, unlike Minecraft, which gives
   * both an explosion resistance of 6 and the raw block a hardness of 5.
   */
  public static final Block GOLD_BLOCK = ore("gold_block");
  public static final Block RAW_GOLD_BLOCK = ore("raw_gold_block");

  private static BlockBehaviour.Properties properties(String name) {
    return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
  }

  private static Block register(String name, UnaryOperator<BlockBehaviour.Properties> properties) {
    return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), new Block(properties.apply(properties(name))));
  }

  private static Block ore(String name) { return register(name, p -> p.strength(3.0F, 3.0F).requiresCorrectToolForDrops()); }
}
