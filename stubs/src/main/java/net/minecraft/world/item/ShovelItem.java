// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Has no use action, unlike Minecraft, where it flattens paths.
 */
public class ShovelItem extends Item {
  public ShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
    super(properties.tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed));
  }
}
