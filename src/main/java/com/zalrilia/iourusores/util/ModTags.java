/*
 * Defines tag keys for the rest of the code and for data files: block tags in the iourusores
 * namespace and ingot item tags in the shared "c" namespace. Each key only names a tag. Its
 * members come from data pack tag files loaded by the game, not from this code.
 */
package com.zalrilia.iourusores.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModTags {
    private ModTags() {
    }

    /**
     * Each constant is built once, when this class is initialised, through create, giving a fixed
     * TagKey on the block registry.
     */
    public static final class Blocks {
        public static final TagKey<Block> INCORRECT_FOR_COPPER_TOOL = create("incorrect_for_copper_tool");
        public static final TagKey<Block> INCORRECT_FOR_STEEL_TOOL = create("incorrect_for_steel_tool");
        public static final TagKey<Block> INCORRECT_FOR_MITHRIL_TOOL = create("incorrect_for_mithril_tool");
        public static final TagKey<Block> INCORRECT_FOR_ADAMANTITE_TOOL = create("incorrect_for_adamantite_tool");
        public static final TagKey<Block> MOSS_GOLEM_MINERALS = create("moss_golem_minerals");

        /**
         * Puts the path under the iourusores namespace, so "moss_golem_minerals" becomes
         * iourusores:moss_golem_minerals.
         */
        private static TagKey<Block> create(String path) {
            return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("iourusores", path));
        }

        private Blocks() {
        }
    }

    /**
     * Item tag keys for ingots, all under the shared "c" namespace rather than the mod's own.
     */
    public static final class Items {
        public static final TagKey<Item> INGOTS_STEEL = commonTag("ingots/steel");
        public static final TagKey<Item> INGOTS_COLD_IRON = commonTag("ingots/cold_iron");
        public static final TagKey<Item> INGOTS_MOON_SILVER = commonTag("ingots/moon_silver");
        public static final TagKey<Item> INGOTS_IMPERIAL_STEEL = commonTag("ingots/imperial_steel");
        public static final TagKey<Item> INGOTS_MITHRIL = commonTag("ingots/mithril");
        public static final TagKey<Item> INGOTS_ORICHALCUM = commonTag("ingots/orichalcum");
        public static final TagKey<Item> INGOTS_ADAMANTITE = commonTag("ingots/adamantite");
        public static final TagKey<Item> INGOTS_BLACK_IRON = commonTag("ingots/black_iron");
        public static final TagKey<Item> INGOTS_VOLCANIC_STEEL = commonTag("ingots/volcanic_steel");

        /**
         * Prefixes the path with "c", so "ingots/steel" yields c:ingots/steel. Any data pack that
         * adds items to that tag name also fills this key.
         */
        private static TagKey<Item> commonTag(String path) {
            return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", path));
        }

        private Items() {
        }
    }
}
