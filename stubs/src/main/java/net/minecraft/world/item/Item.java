// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
  private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  final Properties properties;
  private final String descriptionId;

  public Item(Properties properties) {
    if (properties.id == null) {
      throw new NullPointerException("Item id not set");
    }
    this.properties = properties;
    // Slashes in the path are kept here; Minecraft turns them into dots.
    this.descriptionId = (properties.blockDescriptionPrefix ? "block." : "item.")
        + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
  }

  public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
  static void registerBlockItem(Block block, Item item) { BY_BLOCK.put(block, item); }

  @Override
  public Item asItem() { return this; }
  public String getDescriptionId() { return descriptionId; }
  public int getDefaultMaxStackSize() { return properties.maxStackSize; }
  public EquipmentSlot getEquipmentSlot() { return properties.equipmentSlot; }
  public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

  public static class Properties {
    ResourceKey<Item> id;
    boolean blockDescriptionPrefix;
    int maxStackSize = 64;
    int maxDamage;
    TagKey<Block> incorrectForDrops;
    TagKey<Block> minesAndDrops;
    TagKey<Item> repairable;
    EquipmentSlot equipmentSlot;
    EntityType<?> spawnEggType;
    final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
    public Properties useBlockDescriptionPrefix() { this.blockDescriptionPrefix = true; return this; }
    public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return stacksTo(1); }
    public Properties repairable(TagKey<Item> repairable) { this.repairable = repairable; return this; }

    public Properties tool(ToolMaterial material, TagKey<Block> mineable, float attackDamage, float attackSpeed) {
      durability(material.durability()).repairable(material.repairItems());
      this.incorrectForDrops = material.incorrectBlocksForDrops();
      this.minesAndDrops = mineable;
      attributes.put(Attributes.ATTACK_DAMAGE, (double) (attackDamage + material.attackDamageBonus()));
      attributes.put(Attributes.ATTACK_SPEED, (double) attackSpeed);
      return this;
    }

    public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
      // A null mineable tag makes the sword correct for no block; Minecraft's sword is correct for
      // cobwebs.
      return tool(material, null, attackDamage, attackSpeed);
    }

    public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
      return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed);
    }

    public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
      durability(type.getDurability(material.durability())).repairable(material.repairIngredient());
      this.equipmentSlot = type.getSlot();
      attributes.put(Attributes.ARMOR, (double) material.defense().get(type));
      attributes.put(Attributes.ARMOR_TOUGHNESS, (double) material.toughness());
      if (material.knockbackResistance() > 0.0F) {
        attributes.put(Attributes.KNOCKBACK_RESISTANCE, (double) material.knockbackResistance());
      }
      return this;
    }

    public Properties spawnEgg(EntityType<?> type) { this.spawnEggType = type; return this; }
  }

  boolean isCorrectToolForDrops(BlockState state) {
    return properties.minesAndDrops != null && !(properties.incorrectForDrops != null && state.is(properties.incorrectForDrops))
        && state.is(properties.minesAndDrops);
  }
}
