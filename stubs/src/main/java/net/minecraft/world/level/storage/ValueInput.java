// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

import java.util.Optional;

import com.mojang.serialization.*;

/**
 * This is backed by a Gson JSON object, whereas Minecraft's ValueInput is an interface over NBT
 * tags.
 */
public final class ValueInput {
  private final JsonObject json;

  public ValueInput(JsonObject json) { this.json = json; }

  public <T> Optional<T> read(String key, Codec<T> codec) {
    if (!json.has(key)) {
      return Optional.empty();
    }
    DataResult<T> result = codec.parse(json.get(key));
    return result.isError() ? Optional.empty() : Optional.of(result.value());
  }

  public int getIntOr(String key, int fallback) { return read(key, Codec.INT).orElse(fallback); }
  public boolean getBooleanOr(String key, boolean fallback) { return read(key, Codec.BOOL).orElse(fallback); }
}
