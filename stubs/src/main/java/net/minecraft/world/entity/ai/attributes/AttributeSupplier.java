// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public final class AttributeSupplier {
  private final Map<Attribute, Double> values;

  private AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }
  public Map<Attribute, Double> values() { return values; }
  public static Builder builder() { return new Builder(); }

  public static class Builder {
    private final Map<Attribute, Double> values = new LinkedHashMap<>();

    public Builder add(Attribute attribute) { return add(attribute, attribute.defaultValue()); }
    public Builder add(Attribute attribute, double value) { values.put(attribute, value); return this; }
    public AttributeSupplier build() { return new AttributeSupplier(values); }
  }
}
