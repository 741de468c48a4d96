// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
  private final Map<Identifier, T> byId = new LinkedHashMap<>();
  private final Map<T, Identifier> byValue = new IdentityHashMap<>();

  public <V extends T> V register(Identifier id, V value) {
    if (byId.putIfAbsent(id, value) != null) {
      throw new IllegalStateException("Duplicate registration " + id);
    }
    byValue.put(value, id);
    return value;
  }

  public T getValue(Identifier id) { return byId.get(id); }
  public Identifier getKey(T value) { return byValue.get(value); }
  public Set<Identifier> keySet() { return byId.keySet(); }

  public Holder<T> getOrThrow(ResourceKey<T> key) {
    T value = byId.get(key.location());
    if (value == null) {
      throw new IllegalStateException("Missing key " + key.location());
    }
    return new Holder<>(key, value);
  }
}
