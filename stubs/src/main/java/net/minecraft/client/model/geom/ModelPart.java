// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
  public float x;
  public float y;
  public float z;
  public float xRot;
  public float yRot;
  public float zRot;
  public boolean visible = true;
  private final Map<String, ModelPart> children;

  public ModelPart(Map<String, ModelPart> children) { this.children = children; }

  public ModelPart getChild(String name) {
    ModelPart child = children.get(name);
    if (child == null) {
      throw new java.util.NoSuchElementException("Can't find part " + name);
    }
    return child;
  }

  public void copyFrom(ModelPart other) {
    x = other.x;
    y = other.y;
    z = other.z;
    xRot = other.xRot;
    yRot = other.yRot;
    zRot = other.zRot;
  }
}
