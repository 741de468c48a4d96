/*
 * Defines tool materials, each a ToolMaterial built from, in order, the tag of blocks it cannot
 * harvest, durability in uses, mining speed, attack damage bonus, enchantability, and the item tag
 * that repairs it. Harvest limits come from only four block tags, so STEEL, COLD_IRON, MOON_SILVER
 * and IMPERIAL_STEEL all share one tag and mine exactly the same blocks.
 */
package com.zalrilia.iourusores.item;

import com.zalrilia.iourusores.util.ModTags;

import net.minecraft.world.item.ToolMaterial;
import net.neoforged.neoforge.common.Tags;

public final class ModTiers {
    public static final ToolMaterial COPPER = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_COPPER_TOOL,
        180,
        5.0F,
        1.5F,
        12,
        Tags.Items.INGOTS_COPPER
    );

    public static final ToolMaterial STEEL = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_STEEL_TOOL,
        500,
        7.5F,
        3.0F,
        12,
        ModTags.Items.INGOTS_STEEL
    );

    public static final ToolMaterial COLD_IRON = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_STEEL_TOOL,
        1000,
        8.5F,
        4.25F,
        10,
        ModTags.Items.INGOTS_COLD_IRON
    );

    public static final ToolMaterial MOON_SILVER = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_STEEL_TOOL,
        400,
        9.0F,
        2.75F,
        20,
        ModTags.Items.INGOTS_MOON_SILVER
    );

    public static final ToolMaterial IMPERIAL_STEEL = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_STEEL_TOOL,
        900,
        8.0F,
        4.0F,
        12,
        ModTags.Items.INGOTS_IMPERIAL_STEEL
    );

    public static final ToolMaterial MITHRIL = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_MITHRIL_TOOL,
        800,
        11.0F,
        3.75F,
        18,
        ModTags.Items.INGOTS_MITHRIL
    );

    public static final ToolMaterial ORICHALCUM = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_MITHRIL_TOOL,
        700,
        10.0F,
        3.5F,
        16,
        ModTags.Items.INGOTS_ORICHALCUM
    );

    public static final ToolMaterial ADAMANTITE = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_ADAMANTITE_TOOL,
        1800,
        10.0F,
        5.0F,
        10,
        ModTags.Items.INGOTS_ADAMANTITE
    );

    public static final ToolMaterial BLACK_IRON = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_MITHRIL_TOOL,
        1250,
        8.0F,
        4.75F,
        10,
        ModTags.Items.INGOTS_BLACK_IRON
    );

    /**
     * Unlike every other tier here, the attack bonus (8.0) exceeds the mining speed (5.0); the two
     * floats are positional, so their order alone decides which value sets mining and which sets
     * damage.
     */
    public static final ToolMaterial VOLCANIC = new ToolMaterial(
        ModTags.Blocks.INCORRECT_FOR_ADAMANTITE_TOOL,
        1400,
        5.0F,
        8.0F,
        8,
        ModTags.Items.INGOTS_VOLCANIC_STEEL
    );

    private ModTiers() {}
}
