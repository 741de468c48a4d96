package com.zalrilia.iourusores.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * The humanoid armor model shared by the mod's armor. One instance serves a slot, so it shows only
 * the parts that slot covers.
 */
public class IourusArmorModel extends HumanoidModel<HumanoidRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("iourusores", "armor"), "main");

    public IourusArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * The humanoid mesh, inflated slightly so the armor sits over the body.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32);
    }

    /**
     * Shows the parts the slot covers: head and hat, body and arms, body and legs, or legs.
     */
    public void setEquipmentSlot(EquipmentSlot slot) {
        this.head.visible = slot == EquipmentSlot.HEAD;
        this.hat.visible = slot == EquipmentSlot.HEAD;
        this.body.visible = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
        this.rightArm.visible = slot == EquipmentSlot.CHEST;
        this.leftArm.visible = slot == EquipmentSlot.CHEST;
        this.rightLeg.visible = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
        this.leftLeg.visible = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
    }
}
