// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
  private final ResourceKey<? extends Registry<?>> registryKey;

  public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

  public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Identifier name, Supplier<? extends T> value) {
    if (registryKey.equals(this.registryKey)) {
      BuiltInRegistries.get(registryKey).register(name, value.get());
    }
  }
}
