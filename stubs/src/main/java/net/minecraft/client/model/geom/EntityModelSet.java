// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
  private final Map<ModelLayerLocation, Supplier<LayerDefinition>> roots = new HashMap<>();

  public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) { roots.put(location, definition); }

  public ModelPart bakeLayer(ModelLayerLocation location) {
    Supplier<LayerDefinition> definition = roots.get(location);
    if (definition == null) {
      throw new IllegalArgumentException("No model for layer " + location);
    }
    return definition.get().bakeRoot();
  }
}
