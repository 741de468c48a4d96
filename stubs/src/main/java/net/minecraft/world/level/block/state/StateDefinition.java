// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  private final O owner;
  private final List<Property<?>> properties;

  private StateDefinition(O owner, List<Property<?>> properties) {
    this.owner = owner;
    this.properties = List.copyOf(properties);
  }

  @SuppressWarnings("unchecked")
  public S any() {
    // This builds a new state from each property's first value on every call, while Minecraft
    // creates every state once and returns the first.
    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
    properties.forEach(property -> values.put(property, property.getPossibleValues().getFirst()));
    return (S) new BlockState((Block) owner, values);
  }

  public Property<?> getProperty(String name) {
    return properties.stream().filter(property -> property.getName().equals(name)).findFirst().orElse(null);
  }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(O owner) { this.owner = owner; }
    public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
    public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
  }
}
