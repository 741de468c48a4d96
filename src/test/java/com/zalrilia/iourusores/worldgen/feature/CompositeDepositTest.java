/*
 * Checks that the mod's composite deposit features place ore only where their configuration
 * allows. Each feature is decoded from its configured-feature JSON through the feature registry
 * and the deposit codec. Most tests fill a fresh level with a host block and place the feature at
 * the origin with a fixed seed. They then inspect the blocks in a cube around the origin. Other
 * tests check that out-of-range configs fail to decode, and that the configured features together
 * place 15 distinct ore blocks.
 */
package com.zalrilia.iourusores.worldgen.feature;

import static com.zalrilia.iourusores.TestWorlds.fill;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.zalrilia.iourusores.block.ModBlocks;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resources;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class CompositeDepositTest {
  private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
  private final ServerLevel level = new ServerLevel();

  @BeforeAll
  static void load() throws Exception {
    // Runs once before any test, because place and the assertions look up registered features and
    // blocks.
    ModLoader.load(Dist.DEDICATED_SERVER, null);
  }

  private static JsonObject configuredFeature(String name) {
    return Resources.read("data/iourusores/worldgen/configured_feature/" + name + ".json").getAsJsonObject();
  }

  @SuppressWarnings("unchecked")
  private boolean place(String name, BlockPos origin) {
    JsonObject file = configuredFeature(name);
    // Looks up the feature named by the file's type; the assertSame below proves it is the
    // composite deposit before its config is decoded.
    Feature<CompositeDepositConfiguration> feature = (Feature<CompositeDepositConfiguration>)
        BuiltInRegistries.FEATURE.getValue(Identifier.parse(file.get("type").getAsString()));
    assertSame(ModFeatures.COMPOSITE_DEPOSIT.get(), feature);
    CompositeDepositConfiguration config = CompositeDepositConfiguration.CODEC.parse(file.get("config")).getOrThrow();
    // Seed 7 makes placement repeatable, so each test's expected blocks hold on every run.
    return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(7), origin, config));
  }

  /**
   * Collects the distinct blocks in the cube from -radius to radius on each axis around the world
   * origin; radius 6 covers 13^3 = 2197 positions.
   */
  private Set<Block> blocksAround(int radius) {
    Set<Block> blocks = new HashSet<>();
    for (int x = -radius; x <= radius; x++) {
      for (int y = -radius; y <= radius; y++) {
        for (int z = -radius; z <= radius; z++) {
          blocks.add(level.getBlockState(new BlockPos(x, y, z)).getBlock());
        }
      }
    }
    return blocks;
  }

  @Test
  void depositReplacesOnlyStoneAndOnlyWithItsBlocks() {
    // A 13-block stone cube with a 3-block glowstone core: after placement only stone, glowstone
    // and poor ore may remain, and the origin must still be glowstone.
    fill(level, -6, -6, -6, 6, 6, 6, Blocks.STONE.defaultBlockState());
    fill(level, -1, -1, -1, 1, 1, 1, Blocks.GLOWSTONE.defaultBlockState());
    assertTrue(place("poor_mineral_deposit", ORIGIN));
    assertEquals(Set.of(Blocks.STONE, Blocks.GLOWSTONE, ModBlocks.POOR_MINERAL_ORE.get()), blocksAround(6));
    assertEquals(Blocks.GLOWSTONE, level.getBlockState(ORIGIN).getBlock());
  }

  @Test
  void lavaDepositNeedsLavaWithinItsSearchRadius() {
    fill(level, -10, -10, -10, 10, 10, 10, Blocks.DEEPSLATE.defaultBlockState());
    // The test expects lava 9 blocks away along x to be too far for placement and lava 8 blocks
    // away to be close enough.
    level.setBlock(new BlockPos(9, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
    assertFalse(place("volcanic_mineral_deposit", ORIGIN));
    assertEquals(Set.of(Blocks.DEEPSLATE), blocksAround(4));
    level.setBlock(new BlockPos(8, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
    assertTrue(place("volcanic_mineral_deposit", ORIGIN));
    assertTrue(blocksAround(4).contains(ModBlocks.VOLCANIC_ORE.get()));
  }

  @Test
  void caveDepositLandsOnACaveWallBelowTheSurface() {
    fill(level, -15, -15, -15, 15, 15, 15, Blocks.STONE.defaultBlockState());
    // Solid stone with no air gives the ruby deposit nowhere to land, so placement must fail and
    // every block must stay stone.
    assertFalse(place("ruby_deposit", ORIGIN));
    assertEquals(Set.of(Blocks.STONE), blocksAround(15));

    BlockPos cave = new BlockPos(6, 0, 0);
    // Removing one block at (6, 0, 0) makes a one-block cave; at least one of its six neighbours
    // must become ruby ore while the origin stays stone.
    level.removeBlock(cave, false);
    assertTrue(place("ruby_deposit", ORIGIN));
    int wallOres = 0;
    for (Direction direction : Direction.values()) {
      wallOres += level.getBlockState(cave.relative(direction)).is(ModBlocks.RUBY_ORE.get()) ? 1 : 0;
    }
    assertTrue(wallOres > 0);
    assertTrue(level.getBlockState(new BlockPos(0, 0, 0)).is(Blocks.STONE));
  }

  @Test
  void configurationsOutOfRangeFailToDecode() {
    // Each pair overwrites one field of a valid config with an out-of-range value, and the decode
    // error must name that field.
    for (String[] bad : new String[][]{{"radius_x", "0"}, {"density", "1.5"}}) {
      JsonObject config = configuredFeature("poor_mineral_deposit").getAsJsonObject("config");
      config.add(bad[0], JsonParser.parseString(bad[1]));
      String error = CompositeDepositConfiguration.CODEC.parse(config).error().orElseThrow();
      assertTrue(error.contains(bad[0]), error);
    }
    JsonObject config = configuredFeature("poor_mineral_deposit").getAsJsonObject("config");
    // Without the required blocks list, decoding must fail.
    config.remove("blocks");
    assertTrue(CompositeDepositConfiguration.CODEC.parse(config).isError());
  }

  @Test
  void everyOreIsPlacedByADeposit() {
    Set<Block> placed = new HashSet<>();
    // Decodes every configured feature file as a composite deposit config, so a file of any other
    // shape fails the test.
    for (String path : Resources.list("data/iourusores/worldgen/configured_feature/")) {
      JsonObject config = Resources.read(path).getAsJsonObject().getAsJsonObject("config");
      CompositeDepositConfiguration.CODEC.parse(config).getOrThrow().blocks().forEach(block -> placed.add(block.state().getBlock()));
    }
    // All files together must place exactly 15 distinct blocks, each with a description id of the
    // form block.iourusores.<name>_ore.
    assertEquals(15, placed.size());
    assertTrue(placed.stream().allMatch(block -> block.getDescriptionId().matches("block\\.iourusores\\..*_ore")));
  }
}
