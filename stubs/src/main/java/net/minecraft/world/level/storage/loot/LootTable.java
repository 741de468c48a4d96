// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;

/**
 * A loot table as its JSON file gives it: pools of weighted item or empty entries, with the
 * functions minecraft:set_count and minecraft:apply_bonus (formula minecraft:ore_drops).
 */
public final class LootTable {
  public static final LootTable EMPTY = new LootTable(new JsonObject());
  private final JsonObject json;

  public LootTable(JsonObject json) { this.json = json; }

  public List<ItemStack> getRandomItems(LootParams params) {
    RandomSource random = params.level().getRandom();
    List<ItemStack> drops = new ArrayList<>();
    if (!json.has("pools")) {
      return drops;
    }
    for (JsonElement poolElement : json.getAsJsonArray("pools")) {
      JsonObject pool = poolElement.getAsJsonObject();
      int rolls = number(pool.get("rolls"), random);
      List<JsonObject> entries = new ArrayList<>();
      // Conditions on pools and entries are never read here, while Minecraft skips a pool or entry
      // whose conditions fail.
      pool.getAsJsonArray("entries").forEach(entry -> entries.add(entry.getAsJsonObject()));
      int totalWeight = entries.stream().mapToInt(LootTable::weight).sum();
      for (int roll = 0; roll < rolls; roll++) {
        int pick = random.nextInt(totalWeight);
        for (JsonObject entry : entries) {
          pick -= weight(entry);
          if (pick < 0) {
            ItemStack stack = createItem(entry, params, random);
            if (!stack.isEmpty()) {
              // Stacks are kept whole here, whereas Minecraft splits a stack larger than its
              // item's maximum stack size.
              drops.add(stack);
            }
            break;
          }
        }
      }
    }
    return drops;
  }

  private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

  private static ItemStack createItem(JsonObject entry, LootParams params, RandomSource random) {
    String type = entry.get("type").getAsString();
    if (type.equals("minecraft:empty")) {
      return ItemStack.EMPTY;
    }
    if (!type.equals("minecraft:item")) {
      throw new IllegalStateException("Unsupported loot entry " + type);
    }
    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString()));
    if (item == null) {
      throw new IllegalStateException("Unknown item " + entry.get("name"));
    }
    ItemStack stack = new ItemStack(item);
    if (entry.has("functions")) {
      for (JsonElement element : entry.getAsJsonArray("functions")) {
        JsonObject function = element.getAsJsonObject();
        switch (function.get("function").getAsString()) {
          case "minecraft:set_count" -> stack.setCount(number(function.get("count"), random));
          case "minecraft:apply_bonus" -> {
            int level = params.tool().getEnchantmentLevel(Identifier.parse(function.get("enchantment").getAsString()));
            if (level > 0) {
              stack.setCount(stack.getCount() * (1 + Math.max(0, random.nextInt(level + 2) - 1)));
            }
          }
          default -> throw new IllegalStateException("Unsupported loot function " + function.get("function"));
        }
      }
    }
    return stack;
  }

  private static int number(JsonElement value, RandomSource random) {
    if (value.isJsonPrimitive()) {
      return value.getAsInt();
    }
    int min = value.getAsJsonObject().get("min").getAsInt();
    int max = value.getAsJsonObject().get("max").getAsInt();
    return min + random.nextInt(max - min + 1);
  }
}
