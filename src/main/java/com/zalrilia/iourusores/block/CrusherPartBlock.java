/*
 * Invisible filler block placed in each non-controller cell of a crusher. Its three integer
 * properties hold its offset from the controller, and getControllerPos decodes them back into the
 * controller's position. Item use, outline shape and breaking by a player are all forwarded to the
 * controller found that way. If that position no longer holds a CrusherBlock, use fails and the
 * outline is empty. The part never collides on its own.
 */
package com.zalrilia.iourusores.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CrusherPartBlock extends Block {
    /**
     * X and Z hold the offset plus one (0..2) and Y holds the raw offset (0..1), matching how
     * CrusherBlock writes them.
     */
    public static final IntegerProperty X_OFFSET = IntegerProperty.create("x_offset", 0, 2);
    public static final IntegerProperty Y_OFFSET = IntegerProperty.create("y_offset", 0, 1);
    public static final IntegerProperty Z_OFFSET = IntegerProperty.create("z_offset", 0, 2);

    public CrusherPartBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default (1, 0, 1) decodes to a zero offset, which points at the part's own cell.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(X_OFFSET, 1)
                .setValue(Y_OFFSET, 0)
                .setValue(Z_OFFSET, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(X_OFFSET, Y_OFFSET, Z_OFFSET);
    }

    /**
     * Undoes the +1 shift and moves back by the offset. Example: a part at (10, 65, 4) with
     * x_offset 0, y_offset 1, z_offset 2 has offset (-1, 1, 1), so its controller is at (11, 64,
     * 3).
     */
    public static BlockPos getControllerPos(BlockPos partPos, BlockState partState) {
        int xOffset = partState.getValue(X_OFFSET) - 1;
        int yOffset = partState.getValue(Y_OFFSET);
        int zOffset = partState.getValue(Z_OFFSET) - 1;

        return partPos.offset(-xOffset, -yOffset, -zOffset);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        BlockPos controllerPos = getControllerPos(pos, state);
        BlockState controllerState = level.getBlockState(controllerPos);
        // Use fails if the controller is gone or replaced.
        if (controllerState.getBlock() instanceof CrusherBlock crusherBlock) {
            return crusherBlock.handleCrusherInteraction(stack, level, controllerPos, player);
        }

        return InteractionResult.FAIL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        BlockPos controllerPos = getControllerPos(pos, state);
        BlockState controllerState = level.getBlockState(controllerPos);
        if (controllerState.getBlock() instanceof CrusherBlock crusherBlock) {
            // The controller's shape is moved into this part's local coordinates, so hovering any
            // part outlines the whole crusher. A part one block above the controller, for example,
            // moves it by -1 in Y.
            double xOffset = controllerPos.getX() - pos.getX();
            double yOffset = controllerPos.getY() - pos.getY();
            double zOffset = controllerPos.getZ() - pos.getZ();
            return crusherBlock.getRotatedShape(controllerState).move(xOffset, yOffset, zOffset);
        }

        return Shapes.empty();
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            BlockPos controllerPos = getControllerPos(pos, state);
            BlockState controllerState = level.getBlockState(controllerPos);
            if (controllerState.getBlock() instanceof CrusherBlock) {
                // Breaking a part breaks the controller through the server player's normal destroy
                // path. Removing the controller then clears every part that points to it.
                serverPlayer.gameMode.destroyBlock(controllerPos);
            }
        }

        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision for the whole footprint comes from the controller's oversized collision shape
        // instead.
        return Shapes.empty();
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
