/*
 * Adds copper coins to the drops of hostile mobs killed by a player, on the server only.
 * onLivingDrops filters the death, rolls a ten percent chance and scales a coin count range by the
 * mob's maximum health against a baseline of 20. It then picks a count with randomAmount and
 * passes it to addCoinDrop, which appends coin item entities to the event's drop list.
 */
package com.zalrilia.iourusores.event;

import com.zalrilia.iourusores.item.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "iourusores")
public final class MobCurrencyDrops {
    private static final float ZOMBIE_BASE_HEALTH = 20.0F;
    private static final float DROP_CHANCE = 0.10F;

    private MobCurrencyDrops() {
    }

    @SubscribeEvent
    public static void onLivingDrops(final LivingDropsEvent event) {
        // Only the logical server adds drops.
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        // The entity must be both a Mob and an Enemy, so mobs without the Enemy marker give
        // nothing.
        if (!(event.getEntity() instanceof Mob mob) || !(mob instanceof Enemy)) {
            return;
        }
        // getEntity is the entity credited with the damage, so deaths with no credited player stop
        // here.
        if (!(event.getSource().getEntity() instanceof Player)) {
            return;
        }

        final var random = mob.getRandom();
        // nextFloat lies in [0, 1), so only draws below 0.10 go on: a ten percent chance.
        if (random.nextFloat() >= DROP_CHANCE) {
            return;
        }

        // Example: maximum health 20 gives 1 to 2 coins and 100 gives 5 to 10. For 8, round(0.4)
        // is 0, raised to 1, and round(0.8) is 1, so exactly 1 coin. The 1.0 floor keeps the ratio
        // positive.
        final float maximumHealth = Math.max(1.0F, mob.getMaxHealth());
        final int minimumCoins = Math.max(1, Math.round(maximumHealth / ZOMBIE_BASE_HEALTH));
        final int maximumCoins = Math.max(minimumCoins, Math.round((maximumHealth / ZOMBIE_BASE_HEALTH) * 2.0F));
        final int amount = randomAmount(random, minimumCoins, maximumCoins);

        addCoinDrop(event, mob, ModItems.COPPER_COIN.get(), amount);
    }

    /**
     * Splits the amount into stacks no larger than the coin's default max stack size, each spawned
     * at the mob's position; with a limit of 64, an amount of 150 becomes 64, 64 and 22.
     */
    private static void addCoinDrop(final LivingDropsEvent event, final Mob mob, final Item coin, final int amount) {
        if (amount <= 0) {
            return;
        }

        int remaining = amount;
        while (remaining > 0) {
            final int stackAmount = Math.min(remaining, coin.getDefaultMaxStackSize());
            final ItemStack stack = new ItemStack(coin, stackAmount);
            final ItemEntity itemEntity = new ItemEntity(mob.level(), mob.getX(), mob.getY(), mob.getZ(), stack);
            event.getDrops().add(itemEntity);
            remaining -= stackAmount;
        }
    }

    /**
     * nextInt(n) returns 0 to n-1, so the +1 makes maximum inclusive: minimum 1 and maximum 2 give
     * nextInt(2), so 1 or 2. A collapsed range returns minimum without drawing.
     */
    private static int randomAmount(final RandomSource random, final int minimum, final int maximum) {
        if (maximum <= minimum) {
            return minimum;
        }
        return minimum + random.nextInt((maximum - minimum) + 1);
    }
}
