/*
 * Declares deferred registers for blocks and their items, and fills them with fifteen stone-like
 * ores, the crusher controller with its own item class, and the item-less crusher part. Static
 * fields hold deferred handles whose values exist only after the registers are attached to the mod
 * bus and registration has run. Each ore gets the same properties and a plain block item through
 * registerOre.
 */
package com.zalrilia.iourusores.block;

import com.zalrilia.iourusores.IourusOres;
import com.zalrilia.iourusores.item.CrusherItem;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

// Iourus Ores block and block-item registration
public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(IourusOres.MODID);
    /**
     * Kept apart from the main item register; the main mod class attaches both.
     */
    public static final DeferredRegister.Items BLOCK_ITEMS = DeferredRegister.createItems(IourusOres.MODID);

    public static final DeferredBlock<Block> POOR_MINERAL_ORE = registerOre("poor_mineral_ore");
    public static final DeferredBlock<Block> RICH_MINERAL_ORE = registerOre("rich_mineral_ore");
    public static final DeferredBlock<Block> DEEP_MINERAL_ORE = registerOre("deep_mineral_ore");
    public static final DeferredBlock<Block> MITHRIL_ORE = registerOre("mithril_ore");
    public static final DeferredBlock<Block> ORICHALCUM_ORE = registerOre("orichalcum_ore");
    public static final DeferredBlock<Block> ADAMANTITE_ORE = registerOre("adamantite_ore");
    public static final DeferredBlock<Block> BLACK_IRON_ORE = registerOre("black_iron_ore");
    public static final DeferredBlock<Block> MOON_SILVER_ORE = registerOre("moon_silver_ore");
    /**
     * The registry name volcanic_mineral_ore differs from the field name, and data files must use
     * the registry name.
     */
    public static final DeferredBlock<Block> VOLCANIC_ORE = registerOre("volcanic_mineral_ore");

    public static final DeferredBlock<Block> OPAL_ORE = registerOre("opal_ore");
    public static final DeferredBlock<Block> PERIDOT_ORE = registerOre("peridot_ore");
    public static final DeferredBlock<Block> RUBY_ORE = registerOre("ruby_ore");
    public static final DeferredBlock<Block> SAPPHIRE_ORE = registerOre("sapphire_ore");
    public static final DeferredBlock<Block> TOPAZ_ORE = registerOre("topaz_ore");
    public static final DeferredBlock<Block> TOURMALINE_ORE = registerOre("tourmaline_ore");

    /**
     * noOcclusion is needed because the controller renders nothing and its shape reaches well past
     * its own cell.
     */
    public static final DeferredBlock<CrusherBlock> CRUSHER = BLOCKS.registerBlock(
            "crusher",
            CrusherBlock::new,
            properties -> properties.strength(3.5F).requiresCorrectToolForDrops().noOcclusion()
    );

    public static final DeferredItem<CrusherItem> CRUSHER_ITEM = BLOCK_ITEMS.registerItem(
            "crusher",
            properties -> new CrusherItem(CRUSHER.get(), properties.useBlockDescriptionPrefix())
    );

    /**
     * The part has no block item and no loot table, so breaking it drops nothing itself.
     * PushReaction.BLOCK keeps pistons from moving it, and its strength matches the controller's
     * 3.5.
     */
    public static final DeferredBlock<CrusherPartBlock> CRUSHER_PART = BLOCKS.registerBlock(
            "crusher_part",
            CrusherPartBlock::new,
            properties -> properties.noCollision()
                    .noOcclusion()
                    .noLootTable()
                    .strength(3.5F)
                    .pushReaction(PushReaction.BLOCK)
    );

    /**
     * Every ore gets hardness and blast resistance 3.0, needs the correct tool to drop, and uses
     * stone map colour and sounds.
     */
    private static DeferredBlock<Block> registerOre(String name) {
        DeferredBlock<Block> block = BLOCKS.registerSimpleBlock(
                name,
                properties -> properties.mapColor(MapColor.STONE)
                        .strength(3.0F, 3.0F)
                        .requiresCorrectToolForDrops()
                        .sound(SoundType.STONE)
        );

        // Registering the item here keeps each ore's item under the same name as its block.
        BLOCK_ITEMS.registerSimpleBlockItem(block);
        return block;
    }

    /**
     * Holds only static registrations and is never instantiated.
     */
    private ModBlocks() {
    }
}
