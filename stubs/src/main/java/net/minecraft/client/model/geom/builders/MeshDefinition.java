// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class MeshDefinition {
  final Map<String, float[]> parts = new LinkedHashMap<>();
  final CubeDeformation deformation;

  public MeshDefinition(CubeDeformation deformation) { this.deformation = deformation; }

  public MeshDefinition addPart(String path, float x, float y, float z) {
    parts.put(path, new float[]{x, y, z});
    return this;
  }
}
