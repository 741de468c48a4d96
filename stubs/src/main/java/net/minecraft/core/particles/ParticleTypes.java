// Stand-in for Minecraft.
package net.minecraft.core.particles;

public final class ParticleTypes {
  public static final ParticleOptions SMOKE = new ParticleOptions("smoke");
  public static final ParticleOptions CLOUD = new ParticleOptions("cloud");

  public record ParticleOptions(String name) { }
}
