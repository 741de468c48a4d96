/*
 * Defines armor materials for six metals and the equipment asset keys they point to. Each
 * ArmorMaterial is given a durability multiplier, per-slot defense from defense, enchantability,
 * an equip sound, toughness, knockback resistance, the repair item tag and its asset key, in that
 * order.
 */
package com.zalrilia.iourusores.item;

import com.zalrilia.iourusores.util.ModTags;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class ModArmorMaterials {
    /**
     * The asset keys must stay declared above the materials: static fields initialize in textual
     * order, so a material built before its key would capture null.
     */
    public static final ResourceKey<EquipmentAsset> STEEL_ASSET = createAsset("steel");
    public static final ResourceKey<EquipmentAsset> MOON_SILVER_ASSET = createAsset("moon_silver");
    public static final ResourceKey<EquipmentAsset> ORICHALCUM_ASSET = createAsset("orichalcum");
    public static final ResourceKey<EquipmentAsset> MITHRIL_ASSET = createAsset("mithril");
    public static final ResourceKey<EquipmentAsset> ADAMANTITE_ASSET = createAsset("adamantite");
    public static final ResourceKey<EquipmentAsset> VOLCANIC_STEEL_ASSET = createAsset("volcanic_steel");
    /**
     * For steel that reads: durability multiplier 22, defense of boots 2, leggings 5, chestplate 7
     * and helmet 2, enchantability 12, toughness 1.0 and no knockback resistance.
     */
    public static final ArmorMaterial STEEL = new ArmorMaterial(22, defense(2, 5, 7, 2), 12, SoundEvents.ARMOR_EQUIP_IRON, 1.0F, 0.0F,
            ModTags.Items.INGOTS_STEEL, STEEL_ASSET);
    public static final ArmorMaterial MOON_SILVER = new ArmorMaterial(20, defense(3, 5, 7, 2), 20, SoundEvents.ARMOR_EQUIP_CHAIN, 1.0F,
            0.0F, ModTags.Items.INGOTS_MOON_SILVER, MOON_SILVER_ASSET);
    public static final ArmorMaterial ORICHALCUM = new ArmorMaterial(28, defense(3, 5, 7, 3), 16, SoundEvents.ARMOR_EQUIP_IRON, 2.0F, 0.0F,
            ModTags.Items.INGOTS_ORICHALCUM, ORICHALCUM_ASSET);
    public static final ArmorMaterial MITHRIL = new ArmorMaterial(30, defense(3, 6, 8, 3), 18, SoundEvents.ARMOR_EQUIP_CHAIN, 2.5F, 0.0F,
            ModTags.Items.INGOTS_MITHRIL, MITHRIL_ASSET);
    /**
     * Adamantite and volcanic steel are the only materials with knockback resistance, 0.05 and
     * 0.1, which is a fraction of knockback cancelled.
     */
    public static final ArmorMaterial ADAMANTITE = new ArmorMaterial(45, defense(3, 6, 8, 3), 10, SoundEvents.ARMOR_EQUIP_NETHERITE, 4.0F,
            0.05F, ModTags.Items.INGOTS_ADAMANTITE, ADAMANTITE_ASSET);
    public static final ArmorMaterial VOLCANIC_STEEL = new ArmorMaterial(40, defense(3, 6, 8, 3), 8, SoundEvents.ARMOR_EQUIP_NETHERITE, 5.0F,
            0.1F, ModTags.Items.INGOTS_VOLCANIC_STEEL, VOLCANIC_STEEL_ASSET);

    /**
     * The parameters run boots, leggings, chestplate, helmet, feet to head, so defense(2, 5, 7, 2)
     * sets boots 2 and helmet 2. BODY, the slot for body armor, reuses the chestplate value.
     */
    private static Map<ArmorType, Integer> defense(final int boots, final int leggings, final int chestplate,
            final int helmet) {
        final EnumMap<ArmorType, Integer> values = new EnumMap<>(ArmorType.class);
        values.put(ArmorType.BOOTS, boots);
        values.put(ArmorType.LEGGINGS, leggings);
        values.put(ArmorType.CHESTPLATE, chestplate);
        values.put(ArmorType.HELMET, helmet);
        values.put(ArmorType.BODY, chestplate);
        return values;
    }

    /**
     * Keys go in the equipment asset registry under the iourusores namespace, so "steel" becomes
     * iourusores:steel.
     */
    private static ResourceKey<EquipmentAsset> createAsset(final String name) {
        return ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("iourusores", name));
    }

    private ModArmorMaterials() {
    }
}
