// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.gson.JsonObject;

import java.util.*;

import com.mojang.serialization.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
  /**
   * Encodes only the item id and count, so enchantments are lost on a round trip, unlike
   * Minecraft's codec, which also carries the stack's data components.
   */
  public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
    JsonObject json = new JsonObject();
    json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    json.addProperty("count", stack.count);
    return json;
  }, json -> {
    Item item = json.isJsonObject() && json.getAsJsonObject().has("id")
        ? BuiltInRegistries.ITEM.getValue(Identifier.parse(json.getAsJsonObject().get("id").getAsString())) : null;
    return item == null ? DataResult.error("Unknown item " + json)
        : DataResult.success(new ItemStack(item, json.getAsJsonObject().has("count") ? json.getAsJsonObject().get("count").getAsInt() : 1));
  });

  private final Item item;
  private int count;
  private final Map<Identifier, Integer> enchantments = new HashMap<>();

  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? null : item.asItem();
    this.count = count;
  }

  public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public boolean is(Item other) { return getItem() == other; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void setCount(int count) { this.count = count; }
  public void grow(int amount) { count += amount; }
  public void shrink(int amount) { count -= amount; }
  public ItemStack copy() { return copyWithCount(count); }

  public ItemStack copyWithCount(int newCount) {
    if (isEmpty()) {
      return EMPTY;
    }
    ItemStack copy = new ItemStack(item, newCount);
    copy.enchantments.putAll(enchantments);
    return copy;
  }

  public ItemStack split(int amount) {
    int taken = Math.min(amount, getCount());
    ItemStack split = copyWithCount(taken);
    shrink(taken);
    return split;
  }

  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
    // Compares only the item and the enchantments; Minecraft compares every data component.
    return a.getItem() == b.getItem() && a.enchantments.equals(b.enchantments);
  }

  public void enchant(Holder<Enchantment> enchantment, int level) {
    enchantments.merge(enchantment.key().location(), level, Math::max);
  }

  public int getEnchantmentLevel(Identifier enchantment) { return enchantments.getOrDefault(enchantment, 0); }
  public int getMaxDamage() { return getItem().properties.maxDamage; }
  public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(state); }

  public boolean isValidRepairItem(ItemStack candidate) {
    return getItem().properties.repairable != null && getItem().properties.repairable.contains(candidate.getItem());
  }

  public Map<Attribute, Double> getAttributeModifiers() { return getItem().properties.attributes; }

  @Override
  public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
