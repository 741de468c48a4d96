// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record DamageSource(@Nullable Entity entity) {
  @Nullable
  public Entity getEntity() { return entity; }
}
