// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Properties properties) {
    super(properties);
    this.block = block;
    registerBlockItem(block, this);
  }

  public Block getBlock() { return block; }

  @Override
  public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

  public InteractionResult place(BlockPlaceContext context) {
    if (!context.canPlace()) {
      return InteractionResult.FAIL;
    }
    BlockState state = block.getStateForPlacement(context);
    if (state == null || !context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL)) {
      return InteractionResult.FAIL;
    }
    Player player = context.getPlayer();
    // Plays no sound and emits no game event; Minecraft's place does both.
    block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, player, context.getItemInHand());
    if (player == null || !player.getAbilities().instabuild) {
      context.getItemInHand().shrink(1);
    }
    return InteractionResult.SUCCESS;
  }
}
