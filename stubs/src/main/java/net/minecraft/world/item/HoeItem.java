// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class HoeItem extends Item {
  public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
    super(properties.tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed));
  }
}
