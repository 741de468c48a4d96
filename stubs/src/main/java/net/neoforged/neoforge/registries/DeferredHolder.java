// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final ResourceKey<? extends Registry<R>> registryKey;
  private final ResourceKey<R> key;
  private T value;

  protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
    this.registryKey = registryKey;
    this.key = ResourceKey.create(registryKey, id);
  }

  public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
    return new DeferredHolder<>(registryKey, id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    if (value == null) {
      value = (T) BuiltInRegistries.get(registryKey).getValue(key.location());
      if (value == null) {
        throw new NullPointerException("Trying to access unbound value: " + key.location());
      }
    }
    return value;
  }

  public Identifier getId() { return key.location(); }
}
