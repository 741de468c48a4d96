// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
  public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
  public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
  public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
  public static final TagKey<Block> MINEABLE_WITH_HOE = create("mineable/hoe");
  public static final TagKey<Block> INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool");

  private static TagKey<Block> create(String path) {
    return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
  }
}
