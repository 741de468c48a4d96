/*
 * Before each test, a player standing south of a fixed spot and turned to yaw 180 places a crusher
 * on the stone below that spot. The tests then drive it through feeding, ticking, breaking and
 * saving. feed puts a stack in the main hand, uses it on a crusher part and returns the newest
 * system message, so each rule is checked by the crusher's reply. Ticking the level advances
 * crushing, and the output is read as item entities.
 */
package com.zalrilia.iourusores.block;

import static com.zalrilia.iourusores.TestWorlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalrilia.iourusores.item.ModItems;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class CrusherTest {
  /**
   * The crusher is placed by using the item on CONTROLLER.below() with face UP, so the controller
   * lands at y 64, one block above the stone floor at y 63.
   */
  private static final BlockPos CONTROLLER = new BlockPos(0, 64, 0);
  /**
   * A part in the crusher's footprint, offset (1,1,-1) from the controller. The tests expect a
   * click on it to reach the crusher.
   */
  private static final BlockPos PART = new BlockPos(1, 65, -1);
  private ServerLevel level;
  private ServerPlayer player;

  @BeforeAll
  static void load() throws Exception {
    ModLoader.load(Dist.DEDICATED_SERVER, null);
  }

  @BeforeEach
  void placeCrusher() {
    // Each test gets a new level, so drops, particles and sounds from one test never reach the
    // next.
    level = new ServerLevel();
    fill(level, -4, 63, -4, 4, 63, 4, Blocks.STONE.defaultBlockState());
    player = player(level, new ItemStack(ModBlocks.CRUSHER_ITEM.get()));
    // The player stands south of the controller, and the first test expects the crusher to face
    // SOUTH, toward the player.
    player.setPos(0.5, 64, 3.5);
    player.setYRot(180);
    assertEquals(InteractionResult.SUCCESS, use(player, CONTROLLER.below(), Direction.UP));
  }

  private String feed(ItemStack stack) {
    player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    use(player, PART, Direction.UP);
    // Returns the message sent last, so each check reads the reply to this feed only if the use
    // sent one.
    return player.systemMessages.getLast().getString();
  }

  private List<Item> dropped() {
    return drops(level).stream().map(drop -> drop.getItem().getItem()).toList();
  }

  @Test
  void placedCrusherCrushesAnIronOreIntoItsLootInFrontOfIt() {
    assertEquals(Direction.SOUTH, level.getBlockState(CONTROLLER).getValue(CrusherBlock.FACING));
    // Walks the 3 × 2 × 3 footprint around the controller. Of those 18 positions one is the
    // controller, so 17 must be parts, and each must resolve back to CONTROLLER.
    int parts = 0;
    for (int x = -1; x <= 1; x++) {
      for (int y = 0; y <= 1; y++) {
        for (int z = -1; z <= 1; z++) {
          BlockPos pos = CONTROLLER.offset(x, y, z);
          if (level.getBlockState(pos).is(ModBlocks.CRUSHER_PART.get())) {
            parts++;
            assertEquals(CONTROLLER, CrusherPartBlock.getControllerPos(pos, level.getBlockState(pos)));
          }
        }
      }
    }
    assertEquals(17, parts);

    // Feeding a stack takes one item: 2 ore leave 1, and 3 coal leave 2.
    ItemStack ore = new ItemStack(Items.IRON_ORE, 2);
    assertEquals("Ore added to the crusher.", feed(ore));
    assertEquals(1, ore.getCount());
    ItemStack coal = new ItemStack(Items.COAL, 3);
    assertEquals("Added fuel.", feed(coal));
    assertEquals(2, coal.getCount());

    // Crushing takes 100 ticks. After 99 nothing has dropped, and the 100th tick must produce the
    // output.
    for (int tick = 0; tick < 99; tick++) {
      level.tick();
    }
    assertTrue(drops(level).isEmpty());
    level.tick();
    List<ItemEntity> drops = drops(level);
    assertFalse(drops.isEmpty());
    for (ItemEntity drop : drops) {
      assertEquals(Items.RAW_IRON, drop.getItem().getItem());
      // Output appears at x 0.5, z 1.8, which is centred on the controller's x and 1.8 blocks
      // toward the south it faces.
      assertEquals(0.5, drop.getX(), 1e-9);
      assertEquals(1.8, drop.getZ(), 1e-9);
    }
    // The finish must give exactly ten smoke particles, at least one cloud and exactly one
    // grindstone sound.
    assertEquals(10, level.particles.stream().filter(ParticleTypes.SMOKE::equals).count());
    assertTrue(level.particles.contains(ParticleTypes.CLOUD));
    assertEquals(List.of(SoundEvents.GRINDSTONE_USE), level.sounds);
    // Once the one ore is crushed and the fuel is used up, the save must hold neither key, so
    // empty slots are left out.
    assertFalse(level.getBlockEntity(CONTROLLER).saveWithoutMetadata().has("input_stack"));
    assertFalse(level.getBlockEntity(CONTROLLER).saveWithoutMetadata().has("fuel_stack"));
  }

  @Test
  void poorMineralRockGivesNuggetsFromItsTable() {
    // Charcoal works as fuel. At least one nugget must drop, and every drop must be one of the
    // three nugget items.
    feed(new ItemStack(ModItems.POOR_MINERAL_ROCK.get()));
    feed(new ItemStack(Items.CHARCOAL));
    for (int tick = 0; tick < 100; tick++) {
      level.tick();
    }
    assertFalse(dropped().isEmpty());
    assertTrue(List.of(ModItems.RAW_COPPER_NUGGET.get(), ModItems.RAW_IRON_NUGGET.get(), ModItems.RAW_TIN_NUGGET.get())
        .containsAll(dropped()));
  }

  @Test
  void fuelAndInputRulesAnswerWithTheirMessages() {
    // While sneaking, feed loads as much of the stack as fits. 60 coal go in, then only 4 of 10
    // fit, leaving 6, so the cap is 64 units. A third feed is refused as full.
    player.setShiftKeyDown(true);
    assertEquals("60 fuel units added.", feed(new ItemStack(Items.COAL, 60)));
    ItemStack more = new ItemStack(Items.COAL, 10);
    assertEquals("4 fuel units added.", feed(more));
    assertEquals(6, more.getCount());
    assertEquals("The crusher is full or contains other fuel.", feed(new ItemStack(Items.COAL)));
    player.setShiftKeyDown(false);

    // Calls the @BeforeEach method directly to start again with a new level, a new player and a
    // new crusher.
    placeCrusher();
    feed(new ItemStack(Items.COAL));
    // Fuel of one kind refuses another kind. An ore already inside refuses a second input, even a
    // rich mineral rock, and anything else gets the ores-and-coal message.
    assertEquals("The crusher is full or contains other fuel.", feed(new ItemStack(Items.CHARCOAL)));
    feed(new ItemStack(ModBlocks.ADAMANTITE_ORE.get()));
    assertEquals("The crusher already has an ore.", feed(new ItemStack(ModItems.RICH_MINERAL_ROCK.get())));
    assertEquals("The crusher only accepts ores and coal.", feed(new ItemStack(Items.STONE)));

    // In creative mode (instabuild) the fed stack keeps its count.
    player.getAbilities().instabuild = true;
    ItemStack creative = new ItemStack(Items.COAL);
    feed(creative);
    assertEquals(1, creative.getCount());

    // A part set down alone, with no crusher around it, must answer FAIL.
    BlockPos lonePart = new BlockPos(8, 64, 8);
    level.setBlock(lonePart, ModBlocks.CRUSHER_PART.get().defaultBlockState(), 3);
    assertEquals(InteractionResult.FAIL, use(player, lonePart, Direction.UP));
  }

  @Test
  void placingWithoutRoomPlacesNothing() {
    // A crusher placed on (5,63,5) would have its controller at (5,64,5), and the stone at
    // (6,65,6) sits at offset (1,1,1) inside its footprint. Placing must fail, set no controller
    // and keep the item in hand.
    level.setBlock(new BlockPos(6, 65, 6), Blocks.STONE.defaultBlockState(), 3);
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.CRUSHER_ITEM.get()));
    assertEquals(InteractionResult.FAIL, use(player, new BlockPos(5, 63, 5), Direction.UP));
    assertTrue(level.getBlockState(new BlockPos(5, 64, 5)).isAir());
    assertEquals(1, player.getMainHandItem().getCount());

    // Clicking the top of y 318 puts the controller at y 319, so its upper layer would need y 320,
    // and placing is expected to fail there too.
    level.setBlock(new BlockPos(9, 318, 9), Blocks.STONE.defaultBlockState(), 3);
    assertEquals(InteractionResult.FAIL, use(player, new BlockPos(9, 318, 9), Direction.UP));
    assertTrue(level.getBlockState(new BlockPos(9, 319, 9)).isAir());
  }

  @Test
  void breakingAPartDropsTheCrusherAndItsContentsAndLeavesNoPart() {
    // One ore and, while sneaking, all 5 coal are loaded first. Breaking one part must clear all
    // 18 positions and drop the crusher item, the ore and 5 coal in total.
    feed(new ItemStack(Items.IRON_ORE));
    player.setShiftKeyDown(true);
    feed(new ItemStack(Items.COAL, 5));
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
    player.gameMode.destroyBlock(PART);
    for (int x = -1; x <= 1; x++) {
      for (int y = 0; y <= 1; y++) {
        for (int z = -1; z <= 1; z++) {
          assertTrue(level.getBlockState(CONTROLLER.offset(x, y, z)).isAir());
        }
      }
    }
    assertTrue(dropped().containsAll(List.of(ModBlocks.CRUSHER_ITEM.get(), Items.IRON_ORE, Items.COAL)));
    assertEquals(5, drops(level).stream().filter(d -> d.getItem().is(Items.COAL)).mapToInt(d -> d.getItem().getCount()).sum());
  }

  @Test
  void saveAndLoadKeepInputFuelAndProgress() {
    feed(new ItemStack(Items.IRON_ORE));
    feed(new ItemStack(Items.COAL));
    for (int tick = 0; tick < 40; tick++) {
      level.tick();
    }
    var saved = level.getBlockEntity(CONTROLLER).saveWithoutMetadata();
    level.getBlockEntity(CONTROLLER).loadWithComponents(new com.google.gson.JsonObject());
    for (int tick = 0; tick < 100; tick++) {
      level.tick();
    }
    assertTrue(drops(level).isEmpty());

    level.getBlockEntity(CONTROLLER).loadWithComponents(saved);
    for (int tick = 0; tick < 60; tick++) {
      level.tick();
    }
    assertEquals(Items.RAW_IRON, dropped().getFirst());
  }

  @Test
  void missingFuelDropsProgress() {
    // With ore but no fuel, progress must still be 0 after 150 ticks, and nothing drops.
    feed(new ItemStack(Items.IRON_ORE));
    for (int tick = 0; tick < 150; tick++) {
      level.tick();
    }
    assertEquals(0, level.getBlockEntity(CONTROLLER).saveWithoutMetadata().get("processing_progress").getAsInt());
    assertTrue(drops(level).isEmpty());
  }
}
