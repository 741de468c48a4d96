// Stand-in for Minecraft.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import java.util.*;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.Resources;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
  private static final Map<TagKey<?>, Set<Identifier>> CONTENTS = new HashMap<>();

  public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    return new TagKey<>(registry, location);
  }

  public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
    return Codec.STRING.xmap(id -> create(registry, Identifier.parse(id)), tag -> tag.location().toString());
  }

  /**
   * Membership is read straight from the tag JSON files on the class path and cached per key,
   * whereas a Minecraft TagKey holds no contents and tags are bound to registry entries when data
   * loads.
   */
  public boolean contains(T value) {
    Identifier id = BuiltInRegistries.get(registry).getKey(value);
    return id != null && contents().contains(id);
  }

  private Set<Identifier> contents() {
    Set<Identifier> cached = CONTENTS.get(this);
    if (cached != null) {
      return cached;
    }
    Set<Identifier> ids = new HashSet<>();
    CONTENTS.put(this, ids);
    String path = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
    for (JsonElement file : Resources.readAll(path)) {
      for (JsonElement entry : file.getAsJsonObject().getAsJsonArray("values")) {
        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
        if (id.startsWith("#")) {
          ids.addAll(create(registry, Identifier.parse(id.substring(1))).contents());
        } else {
          ids.add(Identifier.parse(id));
        }
      }
    }
    return ids;
  }
}
