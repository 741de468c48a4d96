// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeInstance {
  private double baseValue;

  public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
  public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
  /**
   * Returns the base value with no modifiers applied, unlike Minecraft.
   */
  public double getValue() { return baseValue; }
}
