// Stand-in for NeoForge.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
  public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
    for (ItemLike item : items) {
      // A second registration for the same item replaces the first here, whereas NeoForge throws
      // on the duplicate.
      IClientItemExtensions.BY_ITEM.put(item.asItem(), extensions);
    }
  }
}
