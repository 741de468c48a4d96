// Stand-in for Minecraft.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends Model {
  public final ModelPart head;
  public final ModelPart hat;
  public final ModelPart body;
  public final ModelPart rightArm;
  public final ModelPart leftArm;
  public final ModelPart rightLeg;
  public final ModelPart leftLeg;

  public HumanoidModel(ModelPart root) {
    super(root);
    this.head = root.getChild("head");
    this.hat = head.getChild("hat");
    this.body = root.getChild("body");
    this.rightArm = root.getChild("right_arm");
    this.leftArm = root.getChild("left_arm");
    this.rightLeg = root.getChild("right_leg");
    this.leftLeg = root.getChild("left_leg");
  }

  /**
   * Builds pivots only and adds no cubes, so the deformation has no effect, unlike Minecraft's
   * mesh with boxes.
   */
  public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
    return new MeshDefinition(deformation)
        .addPart("head", 0.0F, yOffset, 0.0F)
        .addPart("head/hat", 0.0F, 0.0F, 0.0F)
        .addPart("body", 0.0F, yOffset, 0.0F)
        .addPart("right_arm", -5.0F, 2.0F + yOffset, 0.0F)
        .addPart("left_arm", 5.0F, 2.0F + yOffset, 0.0F)
        .addPart("right_leg", -1.9F, 12.0F + yOffset, 0.0F)
        .addPart("left_leg", 1.9F, 12.0F + yOffset, 0.0F);
  }
}
