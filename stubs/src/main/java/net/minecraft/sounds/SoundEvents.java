// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
  public static final SoundEvent GRINDSTONE_USE = create("block.grindstone.use");
  public static final SoundEvent ARMOR_EQUIP_IRON = create("item.armor.equip_iron");
  public static final SoundEvent ARMOR_EQUIP_CHAIN = create("item.armor.equip_chain");
  /**
   * Plain SoundEvent values here, where Minecraft declares the armor equip sounds as holders.
   */
  public static final SoundEvent ARMOR_EQUIP_NETHERITE = create("item.armor.equip_netherite");

  private static SoundEvent create(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
