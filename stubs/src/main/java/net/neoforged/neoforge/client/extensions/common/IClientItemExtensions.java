// Stand-in for NeoForge.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.minecraft.client.model.Model;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
  IClientItemExtensions DEFAULT = new IClientItemExtensions() {
  };
  Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

  static IClientItemExtensions of(ItemStack stack) { return BY_ITEM.getOrDefault(stack.getItem(), DEFAULT); }

  default Model getGenericArmorModel(ItemStack itemStack, EquipmentClientInfo.LayerType layerType, Model original) {
    return original;
  }
}
