// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
  private final BlockPos placePos;

  public BlockPlaceContext(UseOnContext context) {
    super(context);
    BlockPos clicked = context.getClickedPos();
    // Replaceability ignores the held item here, unlike Minecraft, which passes the placement
    // context to the state.
    this.placePos = context.getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
  }

  @Override
  public BlockPos getClickedPos() { return placePos; }

  public boolean canPlace() {
    return !getLevel().isOutsideBuildHeight(placePos) && getLevel().getBlockState(placePos).canBeReplaced();
  }
}
