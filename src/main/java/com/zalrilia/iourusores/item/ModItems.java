/*
 * Declares items under the iourusores namespace as deferred entries on one shared
 * DeferredRegister, so each public constant is a handle that resolves to the real Item only after
 * registration has run. Plain materials (raw ores, rocks, nuggets, ingots, geodes, gems, coins) go
 * through registerSimpleItem. The spawn egg, tools and armor instead pass a factory that turns the
 * Item.Properties supplied by the register into a configured item. The private helpers at the
 * bottom fix how each tool or armor kind is built, while each constant only picks a name, a
 * material from ModTiers or ModArmorMaterials, and the per-kind numbers. Static initializers run
 * in source order, and ITEMS is declared first so every later registration call finds it already
 * created.
 */
package com.zalrilia.iourusores.item;

import com.zalrilia.iourusores.entity.ModEntities;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registrations; the private constructor keeps it from being instantiated.
 */
public final class ModItems {
    /**
     * The namespace string here becomes the first half of every item id, so "raw_mithril" below
     * becomes iourusores:raw_mithril, and changing it changes every id at once. Nothing in this
     * register is created until ITEMS is attached to the mod event bus, and before the item
     * registry event fires the holders are not bound, so calling get() on a constant earlier
     * fails.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("iourusores");

    /**
     * registerSimpleItem builds a plain Item with default properties and no behavior of its own,
     * so the registry name is the only thing that tells these entries apart, and models, textures,
     * translations and recipes must refer to exactly these strings.
     */
    public static final DeferredItem<Item> RAW_MITHRIL = ITEMS.registerSimpleItem("raw_mithril");
    public static final DeferredItem<Item> RAW_ORICHALCUM = ITEMS.registerSimpleItem("raw_orichalcum");
    public static final DeferredItem<Item> RAW_ADAMANTITE = ITEMS.registerSimpleItem("raw_adamantite");
    public static final DeferredItem<Item> RAW_BLACK_IRON = ITEMS.registerSimpleItem("raw_black_iron");
    public static final DeferredItem<Item> RAW_MOON_SILVER = ITEMS.registerSimpleItem("raw_moon_silver");
    public static final DeferredItem<Item> RAW_VOLCANIC_MINERAL = ITEMS.registerSimpleItem("raw_volcanic_mineral");

    public static final DeferredItem<Item> POOR_MINERAL_ROCK = ITEMS.registerSimpleItem("poor_mineral_rock");
    public static final DeferredItem<Item> RICH_MINERAL_ROCK = ITEMS.registerSimpleItem("rich_mineral_rock");
    public static final DeferredItem<Item> DEEP_MINERAL_ROCK = ITEMS.registerSimpleItem("deep_mineral_rock");

    /**
     * Raw and refined nuggets are separate entries with distinct ids; the names pair up
     * (raw_tin_nugget with tin_nugget and so on), but this class defines no link between them.
     */
    public static final DeferredItem<Item> RAW_ADAMANTITE_NUGGET = ITEMS.registerSimpleItem("raw_adamantite_nugget");
    public static final DeferredItem<Item> RAW_BLACK_IRON_NUGGET = ITEMS.registerSimpleItem("raw_black_iron_nugget");
    public static final DeferredItem<Item> RAW_MITHRIL_NUGGET = ITEMS.registerSimpleItem("raw_mithril_nugget");
    public static final DeferredItem<Item> RAW_ORICHALCUM_NUGGET = ITEMS.registerSimpleItem("raw_orichalcum_nugget");
    public static final DeferredItem<Item> RAW_MOON_SILVER_NUGGET = ITEMS.registerSimpleItem("raw_moon_silver_nugget");
    public static final DeferredItem<Item> RAW_VOLCANIC_MINERAL_NUGGET = ITEMS.registerSimpleItem("raw_volcanic_mineral_nugget");
    public static final DeferredItem<Item> RAW_TIN_NUGGET = ITEMS.registerSimpleItem("raw_tin_nugget");
    public static final DeferredItem<Item> RAW_SILVER_NUGGET = ITEMS.registerSimpleItem("raw_silver_nugget");
    public static final DeferredItem<Item> RAW_PLATINUM_NUGGET = ITEMS.registerSimpleItem("raw_platinum_nugget");
    public static final DeferredItem<Item> RAW_PALADIUM_NUGGET = ITEMS.registerSimpleItem("raw_paladium_nugget");
    public static final DeferredItem<Item> RAW_GOLD_NUGGET = ITEMS.registerSimpleItem("raw_gold_nugget");
    public static final DeferredItem<Item> RAW_IRON_NUGGET = ITEMS.registerSimpleItem("raw_iron_nugget");
    public static final DeferredItem<Item> RAW_COPPER_NUGGET = ITEMS.registerSimpleItem("raw_copper_nugget");
    public static final DeferredItem<Item> ADAMANTITE_NUGGET = ITEMS.registerSimpleItem("adamantite_nugget");
    public static final DeferredItem<Item> BLACK_IRON_NUGGET = ITEMS.registerSimpleItem("black_iron_nugget");
    public static final DeferredItem<Item> MITHRIL_NUGGET = ITEMS.registerSimpleItem("mithril_nugget");
    public static final DeferredItem<Item> ORICHALCUM_NUGGET = ITEMS.registerSimpleItem("orichalcum_nugget");
    public static final DeferredItem<Item> MOON_SILVER_NUGGET = ITEMS.registerSimpleItem("moon_silver_nugget");
    public static final DeferredItem<Item> VOLCANIC_MINERAL_NUGGET = ITEMS.registerSimpleItem("volcanic_mineral_nugget");
    public static final DeferredItem<Item> TIN_NUGGET = ITEMS.registerSimpleItem("tin_nugget");
    public static final DeferredItem<Item> SILVER_NUGGET = ITEMS.registerSimpleItem("silver_nugget");
    public static final DeferredItem<Item> PLATINUM_NUGGET = ITEMS.registerSimpleItem("platinum_nugget");
    public static final DeferredItem<Item> PALADIUM_NUGGET = ITEMS.registerSimpleItem("paladium_nugget");

    /**
     * ModTiers names repair items through item tags such as ModTags.Items.INGOTS_STEEL rather than
     * through these holders, so an ingot repairs a tool only if the matching tag lists it.
     */
    public static final DeferredItem<Item> ADAMANTITE_INGOT = ITEMS.registerSimpleItem("adamantite_ingot");
    public static final DeferredItem<Item> BLACK_IRON_INGOT = ITEMS.registerSimpleItem("black_iron_ingot");
    public static final DeferredItem<Item> MITHRIL_INGOT = ITEMS.registerSimpleItem("mithril_ingot");
    public static final DeferredItem<Item> ORICHALCUM_INGOT = ITEMS.registerSimpleItem("orichalcum_ingot");
    public static final DeferredItem<Item> MOON_SILVER_INGOT = ITEMS.registerSimpleItem("moon_silver_ingot");
    public static final DeferredItem<Item> VOLCANIC_STEEL_INGOT = ITEMS.registerSimpleItem("volcanic_steel_ingot");
    public static final DeferredItem<Item> STEEL_INGOT = ITEMS.registerSimpleItem("steel_ingot");
    public static final DeferredItem<Item> TIN_INGOT = ITEMS.registerSimpleItem("tin_ingot");
    public static final DeferredItem<Item> SILVER_INGOT = ITEMS.registerSimpleItem("silver_ingot");
    public static final DeferredItem<Item> PLATINUM_INGOT = ITEMS.registerSimpleItem("platinum_ingot");
    public static final DeferredItem<Item> PALADIUM_INGOT = ITEMS.registerSimpleItem("paladium_ingot");
    public static final DeferredItem<Item> COLD_IRON_INGOT = ITEMS.registerSimpleItem("cold_iron_ingot");
    public static final DeferredItem<Item> IMPERIAL_STEEL_INGOT = ITEMS.registerSimpleItem("imperial_steel_ingot");

    public static final DeferredItem<Item> OPAL_GEOUDE = ITEMS.registerSimpleItem("opal_geoude");
    public static final DeferredItem<Item> RUBY_GEOUDE = ITEMS.registerSimpleItem("ruby_geoude");
    public static final DeferredItem<Item> SAPPHIRE_GEOUDE = ITEMS.registerSimpleItem("sapphire_geoude");
    public static final DeferredItem<Item> TOPAZ_GEOUDE = ITEMS.registerSimpleItem("topaz_geoude");
    public static final DeferredItem<Item> PERIDOT_GEOUDE = ITEMS.registerSimpleItem("peridot_geoude");
    public static final DeferredItem<Item> TOURMALINE_GEOUDE = ITEMS.registerSimpleItem("tourmaline_geoude");
    public static final DeferredItem<Item> OPAL_GEM = ITEMS.registerSimpleItem("opal_gem");
    public static final DeferredItem<Item> RUBY_GEM = ITEMS.registerSimpleItem("ruby_gem");
    public static final DeferredItem<Item> SAPPHIRE_GEM = ITEMS.registerSimpleItem("sapphire_gem");
    public static final DeferredItem<Item> TOPAZ_GEM = ITEMS.registerSimpleItem("topaz_gem");
    public static final DeferredItem<Item> PERIDOT_GEM = ITEMS.registerSimpleItem("peridot_gem");
    public static final DeferredItem<Item> TOURMALINE_GEM = ITEMS.registerSimpleItem("tourmaline_gem");

    public static final DeferredItem<Item> GOLD_COIN = ITEMS.registerSimpleItem("gold_coin");
    public static final DeferredItem<Item> COPPER_COIN = ITEMS.registerSimpleItem("copper_coin");
    public static final DeferredItem<Item> SILVER_COIN = ITEMS.registerSimpleItem("silver_coin");

    /**
     * registerItem hands the factory an Item.Properties that already carries this item's id, and
     * spawnEgg ties the egg to the entity type. The ModEntities.MOSS_GOLEM.get() call sits inside
     * the lambda, so it runs only when the register builds the item, not when this class loads,
     * and the entity holder must be resolvable at that moment or construction fails.
     */
    public static final DeferredItem<SpawnEggItem> MOSS_GOLEM_SPAWN_EGG = ITEMS.registerItem(
        "moss_golem_spawn_egg",
        properties -> new SpawnEggItem(properties.spawnEgg(ModEntities.MOSS_GOLEM.get()))
    );

    /**
     * Each tool kind passes the same damage argument in every tier (sword 3.0, axe 6.0, pickaxe
     * 1.0, shovel 1.5), and the tier's attack damage bonus supplies the difference between
     * materials. The player's base 1 is added to both, so the adamantite sword deals 1 + 3.0 + 5.0
     * = 9. Speed is added to the player's base 4.0, so -2.5 gives 1.5 attacks per second.
     */
    public static final DeferredItem<Item> ADAMANTITE_SWORD = registerSword("adamantite_sword", ModTiers.ADAMANTITE, 3.0F, -2.5F);
    public static final DeferredItem<AxeItem> ADAMANTITE_AXE = registerAxe("adamantite_axe", ModTiers.ADAMANTITE, 6.0F, -3.2F);
    public static final DeferredItem<Item> ADAMANTITE_PICKAXE = registerPickaxe("adamantite_pickaxe", ModTiers.ADAMANTITE, 1.0F, -2.9F);
    public static final DeferredItem<ShovelItem> ADAMANTITE_SHOVEL = registerShovel("adamantite_shovel", ModTiers.ADAMANTITE, 1.5F, -3.1F);
    /**
     * Each hoe's damage argument is the negation of its tier's bonus (adamantite -5.0 against 5.0,
     * mithril -3.75, orichalcum -3.5, steel -3.0), so each of the four hoes deals only the base 1
     * damage; changing a tier's bonus without changing its hoe's value gives that hoe damage.
     */
    public static final DeferredItem<HoeItem> ADAMANTITE_HOE = registerHoe("adamantite_hoe", ModTiers.ADAMANTITE, -5.0F, -1.1F);

    /**
     * Black iron, cold iron, imperial steel, moon silver and volcanic get only a sword and an axe;
     * their damage arguments match the other tiers, so only the speed values and the ModTiers
     * entry set them apart.
     */
    public static final DeferredItem<Item> BLACK_IRON_SWORD = registerSword("black_iron_sword", ModTiers.BLACK_IRON, 3.0F, -2.6F);
    public static final DeferredItem<AxeItem> BLACK_IRON_AXE = registerAxe("black_iron_axe", ModTiers.BLACK_IRON, 6.0F, -3.3F);

    public static final DeferredItem<Item> COLD_IRON_SWORD = registerSword("cold_iron_sword", ModTiers.COLD_IRON, 3.0F, -2.5F);
    public static final DeferredItem<AxeItem> COLD_IRON_AXE = registerAxe("cold_iron_axe", ModTiers.COLD_IRON, 6.0F, -3.2F);

    public static final DeferredItem<Item> IMPERIAL_STEEL_SWORD = registerSword("imperial_steel_sword", ModTiers.IMPERIAL_STEEL, 3.0F, -2.45F);
    public static final DeferredItem<AxeItem> IMPERIAL_STEEL_AXE = registerAxe("imperial_steel_axe", ModTiers.IMPERIAL_STEEL, 6.0F, -3.15F);

    /**
     * Mithril has the least negative speeds of any tier, so its sword swings 4.0 - 2.15 = 1.85
     * times per second, while its damage of 1 + 3.0 + 3.75 = 7.75 stays below adamantite's 9.
     */
    public static final DeferredItem<Item> MITHRIL_SWORD = registerSword("mithril_sword", ModTiers.MITHRIL, 3.0F, -2.15F);
    public static final DeferredItem<AxeItem> MITHRIL_AXE = registerAxe("mithril_axe", ModTiers.MITHRIL, 6.0F, -2.85F);
    public static final DeferredItem<Item> MITHRIL_PICKAXE = registerPickaxe("mithril_pickaxe", ModTiers.MITHRIL, 1.0F, -2.55F);
    public static final DeferredItem<ShovelItem> MITHRIL_SHOVEL = registerShovel("mithril_shovel", ModTiers.MITHRIL, 1.5F, -2.75F);
    public static final DeferredItem<HoeItem> MITHRIL_HOE = registerHoe("mithril_hoe", ModTiers.MITHRIL, -3.75F, -0.75F);

    public static final DeferredItem<Item> MOON_SILVER_SWORD = registerSword("moon_silver_sword", ModTiers.MOON_SILVER, 3.0F, -2.2F);
    public static final DeferredItem<AxeItem> MOON_SILVER_AXE = registerAxe("moon_silver_axe", ModTiers.MOON_SILVER, 6.0F, -2.9F);

    public static final DeferredItem<Item> ORICHALCUM_SWORD = registerSword("orichalcum_sword", ModTiers.ORICHALCUM, 3.0F, -2.3F);
    public static final DeferredItem<AxeItem> ORICHALCUM_AXE = registerAxe("orichalcum_axe", ModTiers.ORICHALCUM, 6.0F, -3.0F);
    public static final DeferredItem<Item> ORICHALCUM_PICKAXE = registerPickaxe("orichalcum_pickaxe", ModTiers.ORICHALCUM, 1.0F, -2.7F);
    public static final DeferredItem<ShovelItem> ORICHALCUM_SHOVEL = registerShovel("orichalcum_shovel", ModTiers.ORICHALCUM, 1.5F, -2.9F);
    public static final DeferredItem<HoeItem> ORICHALCUM_HOE = registerHoe("orichalcum_hoe", ModTiers.ORICHALCUM, -3.5F, -0.9F);

    /**
     * Every tier keeps fixed speed offsets from its sword: the axe is 0.7 lower, the pickaxe 0.4
     * lower, the shovel 0.6 lower and the hoe 1.4 higher, as in steel's -2.4, -3.1, -2.8, -3.0 and
     * -1.0; keeping that spacing keeps the kinds' relative speeds the same across tiers.
     */
    public static final DeferredItem<Item> STEEL_SWORD = registerSword("steel_sword", ModTiers.STEEL, 3.0F, -2.4F);
    public static final DeferredItem<AxeItem> STEEL_AXE = registerAxe("steel_axe", ModTiers.STEEL, 6.0F, -3.1F);
    public static final DeferredItem<Item> STEEL_PICKAXE = registerPickaxe("steel_pickaxe", ModTiers.STEEL, 1.0F, -2.8F);
    public static final DeferredItem<ShovelItem> STEEL_SHOVEL = registerShovel("steel_shovel", ModTiers.STEEL, 1.5F, -3.0F);
    public static final DeferredItem<HoeItem> STEEL_HOE = registerHoe("steel_hoe", ModTiers.STEEL, -3.0F, -1.0F);

    /**
     * Volcanic pairs the slowest speeds here with the largest tier bonus (8.0), giving its sword 1
     * + 3.0 + 8.0 = 12 damage at 4.0 - 2.95 = 1.05 attacks per second.
     */
    public static final DeferredItem<Item> VOLCANIC_SWORD = registerSword("volcanic_sword", ModTiers.VOLCANIC, 3.0F, -2.95F);
    public static final DeferredItem<AxeItem> VOLCANIC_AXE = registerAxe("volcanic_axe", ModTiers.VOLCANIC, 6.0F, -3.65F);

    /**
     * Armor rows differ only in name, material and slot; humanoidArmor takes defense, per-slot
     * durability and the equipment model from the ArmorMaterial, so changing a stat means editing
     * ModArmorMaterials, not this list.
     */
    public static final DeferredItem<Item> STEEL_HELMET = registerArmor("steel_helmet", ModArmorMaterials.STEEL, ArmorType.HELMET);
    public static final DeferredItem<Item> STEEL_CHESTPLATE = registerArmor("steel_chestplate", ModArmorMaterials.STEEL, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> STEEL_LEGGINGS = registerArmor("steel_leggings", ModArmorMaterials.STEEL, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> STEEL_BOOTS = registerArmor("steel_boots", ModArmorMaterials.STEEL, ArmorType.BOOTS);
    public static final DeferredItem<Item> MOON_SILVER_HELMET = registerArmor("moon_silver_helmet", ModArmorMaterials.MOON_SILVER, ArmorType.HELMET);
    public static final DeferredItem<Item> MOON_SILVER_CHESTPLATE = registerArmor("moon_silver_chestplate", ModArmorMaterials.MOON_SILVER, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> MOON_SILVER_LEGGINGS = registerArmor("moon_silver_leggings", ModArmorMaterials.MOON_SILVER, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> MOON_SILVER_BOOTS = registerArmor("moon_silver_boots", ModArmorMaterials.MOON_SILVER, ArmorType.BOOTS);
    public static final DeferredItem<Item> ORICHALCUM_HELMET = registerArmor("orichalcum_helmet", ModArmorMaterials.ORICHALCUM, ArmorType.HELMET);
    public static final DeferredItem<Item> ORICHALCUM_CHESTPLATE = registerArmor("orichalcum_chestplate", ModArmorMaterials.ORICHALCUM, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> ORICHALCUM_LEGGINGS = registerArmor("orichalcum_leggings", ModArmorMaterials.ORICHALCUM, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> ORICHALCUM_BOOTS = registerArmor("orichalcum_boots", ModArmorMaterials.ORICHALCUM, ArmorType.BOOTS);
    public static final DeferredItem<Item> MITHRIL_HELMET = registerArmor("mithril_helmet", ModArmorMaterials.MITHRIL, ArmorType.HELMET);
    public static final DeferredItem<Item> MITHRIL_CHESTPLATE = registerArmor("mithril_chestplate", ModArmorMaterials.MITHRIL, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> MITHRIL_LEGGINGS = registerArmor("mithril_leggings", ModArmorMaterials.MITHRIL, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> MITHRIL_BOOTS = registerArmor("mithril_boots", ModArmorMaterials.MITHRIL, ArmorType.BOOTS);
    public static final DeferredItem<Item> ADAMANTITE_HELMET = registerArmor("adamantite_helmet", ModArmorMaterials.ADAMANTITE, ArmorType.HELMET);
    public static final DeferredItem<Item> ADAMANTITE_CHESTPLATE = registerArmor("adamantite_chestplate", ModArmorMaterials.ADAMANTITE, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> ADAMANTITE_LEGGINGS = registerArmor("adamantite_leggings", ModArmorMaterials.ADAMANTITE, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> ADAMANTITE_BOOTS = registerArmor("adamantite_boots", ModArmorMaterials.ADAMANTITE, ArmorType.BOOTS);
    public static final DeferredItem<Item> VOLCANIC_STEEL_HELMET = registerArmor("volcanic_steel_helmet", ModArmorMaterials.VOLCANIC_STEEL, ArmorType.HELMET);
    public static final DeferredItem<Item> VOLCANIC_STEEL_CHESTPLATE = registerArmor("volcanic_steel_chestplate", ModArmorMaterials.VOLCANIC_STEEL, ArmorType.CHESTPLATE);
    public static final DeferredItem<Item> VOLCANIC_STEEL_LEGGINGS = registerArmor("volcanic_steel_leggings", ModArmorMaterials.VOLCANIC_STEEL, ArmorType.LEGGINGS);
    public static final DeferredItem<Item> VOLCANIC_STEEL_BOOTS = registerArmor("volcanic_steel_boots", ModArmorMaterials.VOLCANIC_STEEL, ArmorType.BOOTS);

    /**
     * Swords are plain Item instances configured through Item.Properties.sword, which attaches the
     * tool component, attribute modifiers and durability from the material, so this helper returns
     * DeferredItem<Item> rather than a subclass type.
     */
    private static DeferredItem<Item> registerSword(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return ITEMS.registerItem(name, properties -> new Item(properties.sword(material, attackDamage, attackSpeed)));
    }

    /**
     * pickaxe also takes mining speed and the incorrect-for-drops block tag from the material, so
     * which blocks a pickaxe of a tier can harvest is decided in ModTiers, not here.
     */
    private static DeferredItem<Item> registerPickaxe(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return ITEMS.registerItem(name, properties -> new Item(properties.pickaxe(material, attackDamage, attackSpeed)));
    }

    /**
     * Axes, shovels and hoes are built as their own classes because AxeItem, ShovelItem and
     * HoeItem carry the right-click block interactions (stripping logs, making paths, tilling);
     * their constructors take the material first and the properties last, the reverse of the
     * Properties helpers above.
     */
    private static DeferredItem<AxeItem> registerAxe(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return ITEMS.registerItem(name, properties -> new AxeItem(material, attackDamage, attackSpeed, properties));
    }

    private static DeferredItem<ShovelItem> registerShovel(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return ITEMS.registerItem(name, properties -> new ShovelItem(material, attackDamage, attackSpeed, properties));
    }

    private static DeferredItem<HoeItem> registerHoe(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return ITEMS.registerItem(name, properties -> new HoeItem(material, attackDamage, attackSpeed, properties));
    }

    /**
     * Armor is a plain Item whose equipment slot comes from armorType alone, so a name and type
     * that disagree, such as ArmorType.BOOTS under a helmet name, yield an item that equips to the
     * boots slot without any error.
     */
    private static DeferredItem<Item> registerArmor(String name, ArmorMaterial material, ArmorType armorType) {
        return ITEMS.registerItem(name, properties -> new Item(properties.humanoidArmor(material, armorType)));
    }

    private ModItems() {}
}
