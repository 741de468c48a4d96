// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Fluids {
  public static final Fluid EMPTY = BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace("empty"), new Fluid());
  public static final Fluid LAVA = BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace("lava"), new Fluid());
}
