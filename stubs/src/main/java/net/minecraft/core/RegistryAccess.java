// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Every lookup goes to the built-in registries here, including enchantments, which Minecraft loads
 * as data with the world.
 */
public class RegistryAccess {
  public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.get(key); }
}
