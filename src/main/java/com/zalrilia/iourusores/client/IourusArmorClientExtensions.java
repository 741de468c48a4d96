/*
 * Supplies one armor model for one equipment slot, baked on the first render request and reused
 * for every later one.
 */
package com.zalrilia.iourusores.client;

import com.zalrilia.iourusores.client.model.IourusArmorModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public final class IourusArmorClientExtensions implements IClientItemExtensions {
    private final EquipmentSlot slot;
    /**
     * Stays null until the first getGenericArmorModel call bakes it; afterwards every item
     * registered with this extension renders through the same instance.
     */
    private IourusArmorModel model;

    public IourusArmorClientExtensions(EquipmentSlot slot) {
        this.slot = slot;
    }

    @Override
    public Model getGenericArmorModel(ItemStack itemStack, EquipmentClientInfo.LayerType layerType, Model original) {
        if (model == null) {
            model = new IourusArmorModel(Minecraft.getInstance().getEntityModels().bakeLayer(IourusArmorModel.LAYER_LOCATION));
        }
        // Copies pose and visibility from the wearer's humanoid model so the armor follows the
        // animated body; if the original is not humanoid, the model keeps whatever pose was copied
        // last.
        if (original instanceof HumanoidModel<?> originalHumanoid) {
            ClientHooks.copyModelProperties(originalHumanoid, model);
        }
        model.setEquipmentSlot(slot);
        return model;
    }
}
