/*
 * Strips vanilla gold items from the drops of every Mob death; entities that are not a Mob, such
 * as players, keep theirs. removeGoldDrops tests each dropped item entity's item against a fixed
 * set and removes every match.
 */
package com.zalrilia.iourusores.event;

import java.util.Set;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "iourusores")
public final class MobGoldDropEvents {
    /**
     * Set.of throws when built with a repeated element, so listing an item twice fails as soon as
     * the class loads; the set is also immutable.
     */
    private static final Set<Item> FORBIDDEN_GOLD_DROPS = Set.of(
        Items.GOLD_NUGGET,
        Items.GOLD_INGOT,
        Items.RAW_GOLD,
        Items.RAW_GOLD_BLOCK,
        Items.GOLD_BLOCK,
        Items.GOLD_ORE,
        Items.DEEPSLATE_GOLD_ORE,
        Items.NETHER_GOLD_ORE,
        Items.GOLDEN_SWORD,
        Items.GOLDEN_PICKAXE,
        Items.GOLDEN_AXE,
        Items.GOLDEN_SHOVEL,
        Items.GOLDEN_HOE,
        Items.GOLDEN_HELMET,
        Items.GOLDEN_CHESTPLATE,
        Items.GOLDEN_LEGGINGS,
        Items.GOLDEN_BOOTS
    );

    private MobGoldDropEvents() {
    }

    @SubscribeEvent
    public static void removeGoldDrops(final LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Mob)) {
            return;
        }
        // Matching is by item alone, so a matching stack is removed whatever its count.
        event.getDrops().removeIf(drop -> FORBIDDEN_GOLD_DROPS.contains(drop.getItem().getItem()));
    }
}
