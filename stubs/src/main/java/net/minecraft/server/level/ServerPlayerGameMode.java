// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
  private final ServerPlayer player;

  public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

  /**
   * Unlike Minecraft, no break event fires and the tool takes no damage, and drops spawn at the
   * block centre instead of coming from the block's own destroy handling.
   */
  public boolean destroyBlock(BlockPos pos) {
    ServerLevel level = (ServerLevel) player.level();
    BlockState state = level.getBlockState(pos);
    if (state.isAir()) {
      return false;
    }
    BlockEntity blockEntity = level.getBlockEntity(pos);
    ItemStack tool = player.getMainHandItem();
    state.getBlock().playerWillDestroy(level, pos, state, player);
    boolean removed = level.removeBlock(pos, false);
    boolean canHarvest = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
    if (removed && canHarvest && !player.getAbilities().instabuild) {
      for (ItemStack drop : Block.getDrops(state, level, pos, blockEntity, player, tool)) {
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, drop));
      }
    }
    return removed;
  }

  public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
    InteractionResult result = level.getBlockState(hitResult.getBlockPos()).useItemOn(stack, level, player, hand, hitResult);
    if (result != InteractionResult.TRY_WITH_EMPTY_HAND && result != InteractionResult.PASS) {
      return result;
    }
    return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
  }
}
