// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;

/**
 * This writes into a Gson JSON object, whereas Minecraft's ValueOutput writes NBT tags.
 */
public final class ValueOutput {
  private final JsonObject json = new JsonObject();

  public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encodeStart(value)); }
  public void putInt(String key, int value) { json.addProperty(key, value); }
  public void putBoolean(String key, boolean value) { json.addProperty(key, value); }
  public JsonObject json() { return json; }
}
