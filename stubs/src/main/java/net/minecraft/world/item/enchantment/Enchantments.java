// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Enchantments {
  public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("fortune"));
}
