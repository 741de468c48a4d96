/*
 * Checks the coin drop when a mob dies and the rule that mobs drop no gold. coinsFrom kills a new
 * mob in its own level with 1000 damage, after seeding its random so that the one-in-ten roll
 * passes or fails as asked, and then sums the copper coins dropped.
 */
package com.zalrilia.iourusores.event;

import static com.zalrilia.iourusores.TestWorlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalrilia.iourusores.entity.ModEntities;
import com.zalrilia.iourusores.item.ModItems;

import java.util.List;

import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class MobDropsTest {
  private final ServerLevel level = new ServerLevel();
  private final ServerPlayer player = player(level, ItemStack.EMPTY);

  @BeforeAll
  static void load() throws Exception {
    ModLoader.load(Dist.DEDICATED_SERVER, null);
  }

  /** Kills a fresh mob, its random seeded so that the one-in-ten coin roll passes or fails, and counts its coins. */
  private static int coinsFrom(EntityType<? extends Mob> type, double maxHealth, boolean rollPasses, Entity killer) {
    ServerLevel level = new ServerLevel();
    Mob mob = type.create(level, EntitySpawnReason.COMMAND);
    mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
    mob.setHealth((float) maxHealth);
    long seed = 0;
    // Tries seeds from 0 upward until the first float a new source yields falls below 0.1 exactly
    // when rollPasses is true.
    while ((RandomSource.create(seed).nextFloat() < 0.1F) != rollPasses) {
      seed++;
    }
    mob.getRandom().setSeed(seed);
    mob.hurtServer(level, new DamageSource(killer), 1000.0F);
    return drops(level).stream().filter(drop -> drop.getItem().is(ModItems.COPPER_COIN.get())).mapToInt(drop -> drop.getItem().getCount()).sum();
  }

  @Test
  void hostileMobsKilledByPlayersDropCoinsByMaxHealth() {
    // 20 max health must give 1 to 2 coins, and 100 must give 5 to 10, so the count scales from
    // max health / 20 to max health / 10.
    int coins = coinsFrom(EntityType.ZOMBIE, 20, true, player);
    assertTrue(coins >= 1 && coins <= 2, "coins: " + coins);
    coins = coinsFrom(EntityType.ZOMBIE, 100, true, player);
    assertTrue(coins >= 5 && coins <= 10, "coins: " + coins);
  }

  @Test
  void noCoinsWithoutAPlayerKillerAHostileMobOrALuckyRoll() {
    // Each of these gives 0: a kill with no player, a failed roll, or the moss golem.
    assertEquals(0, coinsFrom(EntityType.ZOMBIE, 20, true, null));
    assertEquals(0, coinsFrom(EntityType.ZOMBIE, 20, false, player));
    assertEquals(0, coinsFrom(ModEntities.MOSS_GOLEM.get(), 20, true, player));
  }

  @Test
  void mobsNeverDropGoldButPlayersKeepIt() {
    // With a player killer or none, a zombie holding a golden sword, an iron ingot and a golden
    // helmet must drop only the iron ingot once coins are filtered out.
    for (Entity killer : new Entity[]{player, null}) {
      ServerLevel world = new ServerLevel();
      Mob zombie = EntityType.ZOMBIE.create(world, EntitySpawnReason.COMMAND);
      zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_SWORD));
      zombie.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.IRON_INGOT));
      zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.GOLDEN_HELMET));
      zombie.hurtServer(world, new DamageSource(killer), 1000.0F);
      assertEquals(List.of(Items.IRON_INGOT), drops(world).stream().map(d -> d.getItem().getItem()).filter(i -> i != ModItems.COPPER_COIN.get()).toList());
    }
    // A player's gold still drops on death, here an ingot held in hand.
    ServerPlayer victim = player(level, new ItemStack(Items.GOLD_INGOT));
    victim.hurtServer(level, new DamageSource(null), 1000.0F);
    assertEquals(List.of(Items.GOLD_INGOT), drops(level).stream().map(d -> d.getItem().getItem()).toList());
  }
}
