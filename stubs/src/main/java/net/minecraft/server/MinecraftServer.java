// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.JsonElement;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.Resources;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
  private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

  /**
   * Returns the server itself, where Minecraft returns a separate holder of the reloadable
   * registries.
   */
  public MinecraftServer reloadableRegistries() { return this; }

  /** Read from data/<namespace>/loot_table/<path>.json; a missing table is empty. */
  public LootTable getLootTable(ResourceKey<LootTable> key) {
    return lootTables.computeIfAbsent(key, k -> {
      JsonElement json = Resources.read("data/" + k.location().getNamespace() + "/loot_table/" + k.location().getPath() + ".json");
      return json == null ? LootTable.EMPTY : new LootTable(json.getAsJsonObject());
    });
  }
}
