// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
  private final MeshDefinition mesh;

  private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

  /**
   * The texture size is ignored; Minecraft uses it to map the cubes' UVs.
   */
  public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
    return new LayerDefinition(mesh);
  }

  public ModelPart bakeRoot() { return bake(""); }

  private ModelPart bake(String prefix) {
    Map<String, ModelPart> children = new HashMap<>();
    mesh.parts.forEach((path, pivot) -> {
      String name = path.startsWith(prefix) ? path.substring(prefix.length()) : "/";
      if (!name.contains("/")) {
        ModelPart child = bake(path + "/");
        child.x = pivot[0];
        child.y = pivot[1];
        child.z = pivot[2];
        children.put(name, child);
      }
    });
    return new ModelPart(children);
  }
}
