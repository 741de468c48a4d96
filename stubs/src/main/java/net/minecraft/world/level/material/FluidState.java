// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid type) {
  public Fluid getType() { return type; }
  public boolean isEmpty() { return type == Fluids.EMPTY; }
  public boolean is(TagKey<Fluid> tag) { return tag.contains(type); }
}
