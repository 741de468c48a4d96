/*
 * Checks the moss golem in a level built by hand: spawning from its egg, staying passive until
 * hurt, its GeckoLib animations and its natural spawn rules. controller looks up an animation
 * controller by name, and playing reads the first stage of the animation it holds. Animation
 * checks therefore read what the controller chose on the last process call or level tick.
 */
package com.zalrilia.iourusores.entity;

import static com.zalrilia.iourusores.TestWorlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animation.AnimationController;
import com.zalrilia.iourusores.block.ModBlocks;
import com.zalrilia.iourusores.entity.custom.MossGolem;
import com.zalrilia.iourusores.item.ModItems;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class MossGolemTest {
  /**
   * JUnit makes a new instance for each test by default, so each test gets its own empty level.
   */
  private final ServerLevel level = new ServerLevel();

  @BeforeAll
  static void load() throws Exception {
    ModLoader.load(Dist.DEDICATED_SERVER, null);
  }

  private MossGolem golem(double x, double z) {
    MossGolem golem = ModEntities.MOSS_GOLEM.get().create(level, EntitySpawnReason.COMMAND);
    golem.setPos(x, 64, z);
    level.addFreshEntity(golem);
    return golem;
  }

  @SuppressWarnings("unchecked")
  private static AnimationController<MossGolem> controller(MossGolem golem, String name) {
    return (AnimationController<MossGolem>) golem.getAnimatableInstanceCache().getManager().getAnimationControllers().get(name);
  }

  private static String playing(MossGolem golem, String controller) {
    // Reads only the name of the first stage of the current animation.
    return controller(golem, controller).getCurrentRawAnimation().getAnimationStages().getFirst().animationName();
  }

  @Test
  void spawnEggSpawnsAGolemWithItsAttributes() {
    fill(level, -2, 63, -2, 2, 63, 2, Blocks.STONE.defaultBlockState());
    use(player(level, new ItemStack(ModItems.MOSS_GOLEM_SPAWN_EGG.get())), new BlockPos(0, 63, 0), Direction.UP);
    MossGolem golem = (MossGolem) level.getAllEntities().getFirst();
    // The egg spawns the golem on top of the clicked stone at y 64 with 20 health, and its box
    // must be 0.8 × 1.8 = 1.44 blocks tall.
    assertEquals(20.0F, golem.getHealth());
    assertEquals(64, golem.getY());
    assertEquals(0.8 * 1.8, golem.getBoundingBox().maxY - golem.getBoundingBox().minY, 1e-6);
  }

  @Test
  void fightsBackOnlyWhenHurtAndAnimatesHitsAndDeath() {
    MossGolem golem = golem(0.5, 0.5);
    ServerPlayer player = player(level, ItemStack.EMPTY);
    player.setPos(3.5, 64, 0.5);
    level.addFreshEntity(player);
    // After 200 ticks with a player three blocks away, the golem must have no target and the
    // player no damage.
    for (int tick = 0; tick < 200; tick++) {
      level.tick();
    }
    assertNull(golem.getTarget());
    assertEquals(20.0F, player.getHealth());
    // process is called directly, so no tick is needed. Zero velocity must give idle, and a
    // velocity of 0.1 must give walk.
    golem.setDeltaMovement(0, 0, 0);
    controller(golem, "movement").process(golem);
    assertEquals("idle", playing(golem, "movement"));
    golem.setDeltaMovement(0.1, 0, 0);
    controller(golem, "movement").process(golem);
    assertEquals("walk", playing(golem, "movement"));

    // An empty-handed hit takes the golem from 20 to 19 health and must start a hurt animation.
    // The loop then ticks, up to 400 times, until the player is hit, and that hit must take 6
    // health, from 20 to 14.
    player.attack(golem);
    assertEquals(19.0F, golem.getHealth());
    assertTrue(List.of("hurt", "hurt1").contains(playing(golem, "actions")));
    for (int tick = 0; tick < 400 && player.getHealth() == 20.0F; tick++) {
      level.tick();
    }
    assertSame(player, golem.getTarget());
    assertEquals(14.0F, player.getHealth());
    assertTrue(List.of("attack1", "attack2").contains(playing(golem, "actions")));

    // Another 9 damage leaves the golem at 10 of 20 health. After 20 ticks it must be in the
    // powerful attack, and moving must play the powerful walk.
    golem.hurtServer(level, new DamageSource(player), 9.0F);
    for (int tick = 0; tick < 20; tick++) {
      level.tick();
    }
    assertEquals("powerful_attack", playing(golem, "actions"));
    golem.setDeltaMovement(0.1, 0, 0);
    controller(golem, "movement").process(golem);
    assertEquals("walk_powerful", playing(golem, "movement"));

    // 20 more damage kills it, and the death animation must be playing at once.
    golem.hurtServer(level, new DamageSource(player), 20.0F);
    assertFalse(golem.isAlive());
    assertEquals("death", playing(golem, "actions"));
  }

  private boolean canSpawn(BlockPos pos) {
    // Runs the registered spawn check for a natural spawn with a new random each time.
    return SpawnPlacements.checkSpawnRules(ModEntities.MOSS_GOLEM.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create());
  }

  @Test
  void spawnsNaturallyOnlyInADarkCaveNearMineralOres() {
    // The base case is a 13 × 11 × 13 stone block with a 5 × 3 × 5 air cave at y 64 to 66 and poor
    // mineral ore at x 4, y 62, z 0 to 4. A spawn at (0,64,0) passes here.
    fill(level, -6, 60, -6, 6, 70, 6, Blocks.STONE.defaultBlockState());
    fill(level, -2, 64, -2, 2, 66, 2, Blocks.AIR.defaultBlockState());
    fill(level, 4, 62, 0, 4, 62, 4, ModBlocks.POOR_MINERAL_ORE.get().defaultBlockState());
    BlockPos pos = new BlockPos(0, 64, 0);
    assertTrue(canSpawn(pos));

    // Peaceful difficulty must block the spawn, and difficulty is set back to NORMAL for the later
    // checks.
    level.setDifficulty(Difficulty.PEACEFUL);
    assertFalse(canSpawn(pos));
    level.setDifficulty(Difficulty.NORMAL);

    // Turning only (4,62,4) into stone must make the check fail, though ore remains at z 0 to 3.
    // Rich mineral ore in that spot must pass again.
    level.setBlock(new BlockPos(4, 62, 4), Blocks.STONE.defaultBlockState(), 3);
    assertFalse(canSpawn(pos));
    level.setBlock(new BlockPos(4, 62, 4), ModBlocks.RICH_MINERAL_ORE.get().defaultBlockState(), 3);
    assertTrue(canSpawn(pos));

    // Glowstone lights the cave and must block the spawn. It is removed so the cave is dark again
    // for the later checks.
    level.setBlock(new BlockPos(2, 66, 2), Blocks.GLOWSTONE.defaultBlockState(), 3);
    assertFalse(canSpawn(pos));
    level.removeBlock(new BlockPos(2, 66, 2), false);

    // y 66 is the top air layer and y 63 is solid stone, and both must fail.
    assertFalse(canSpawn(pos.above().above()));
    assertFalse(canSpawn(pos.below()));

    // One golem nearby still allows a spawn, and a second must block it. Both are discarded and
    // the level ticked so that neither remains for the last check.
    golem(1.5, 1.5);
    assertTrue(canSpawn(pos));
    golem(-1.5, -1.5);
    assertFalse(canSpawn(pos));
    level.getAllEntities().forEach(net.minecraft.world.entity.Entity::discard);
    level.tick();

    // Clearing y 67 to 70 above the cave opens a shaft to the sky, and the spawn must fail.
    fill(level, 0, 67, 0, 0, 70, 0, Blocks.AIR.defaultBlockState());
    assertFalse(canSpawn(pos));
  }
}
