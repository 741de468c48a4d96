/*
 * Controller block of a multiblock crusher that fills a 3x3 by 2-high volume around and above it.
 * Placement is refused unless all 17 other cells are inside build height and replaceable. After
 * placement, the server fills them with part blocks whose state records their offset from this
 * controller, and removal clears only parts that point back here. Item use on the controller or
 * any part reaches handleCrusherInteraction, which feeds coal, charcoal or a valid ore into the
 * CrusherBlockEntity, whose server ticker is supplied here. The block renders nothing itself and
 * uses one oversized outline and collision shape picked by facing axis.
 */
package com.zalrilia.iourusores.block;

import com.zalrilia.iourusores.blockentity.CrusherBlockEntity;
import com.zalrilia.iourusores.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CrusherBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * Coordinates are in sixteenths of a block relative to the controller cell: this box spans 2
     * blocks in X (-0.5 to 1.5), 3 in Z (-1 to 2) and 1.875 in height; EAST_WEST_SHAPE is the same
     * box with X and Z swapped.
     */
    private static final VoxelShape NORTH_SOUTH_SHAPE = Block.box(-8.0D, 0.0D, -16.0D, 24.0D, 30.0D, 32.0D);
    private static final VoxelShape EAST_WEST_SHAPE = Block.box(-16.0D, 0.0D, -8.0D, 32.0D, 30.0D, 24.0D);

    public CrusherBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos controllerPos = context.getClickedPos();
        Level level = context.getLevel();

        // Returning null from getStateForPlacement cancels the placement, so the item is not used
        // up.
        if (!this.hasRoomForCrusher(level, controllerPos)) {
            return null;
        }

        // Facing is opposite the placer's horizontal look direction, so the front points back at
        // the player.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    /**
     * Walks the same 17 offsets that placeInteractionParts fills, so any cell this accepts will
     * receive a part; the build-height check runs before the state read so no cell above or below
     * the world is queried.
     */
    private boolean hasRoomForCrusher(Level level, BlockPos controllerPos) {
        // Check if the crusher's full footprint is empty.
        for (int yOffset = 0; yOffset <= 1; yOffset++) {
            for (int xOffset = -1; xOffset <= 1; xOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    // The zero offset is the clicked cell that the controller itself is about to
                    // occupy.
                    if (xOffset == 0 && yOffset == 0 && zOffset == 0) {
                        continue;
                    }

                    BlockPos partPos = controllerPos.offset(xOffset, yOffset, zOffset);
                    if (level.isOutsideBuildHeight(partPos)) {
                        return false;
                    }

                    if (!level.getBlockState(partPos).canBeReplaced()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);

        // Parts are placed only on the server; clients learn of them through the block updates
        // sent by setBlock.
        if (!level.isClientSide()) {
            this.placeInteractionParts(level, pos);
        }
    }

    private void placeInteractionParts(Level level, BlockPos controllerPos) {
        for (int yOffset = 0; yOffset <= 1; yOffset++) {
            for (int xOffset = -1; xOffset <= 1; xOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    if (xOffset == 0 && yOffset == 0 && zOffset == 0) {
                        continue;
                    }

                    BlockPos partPos = controllerPos.offset(xOffset, yOffset, zOffset);
                    // X and Z offsets are shifted by one into the 0..2 property range, while Y is
                    // stored as 0..1. For example, offset (-1, 1, 1) is stored as x_offset 0,
                    // y_offset 1, z_offset 2.
                    BlockState partState = ModBlocks.CRUSHER_PART.get().defaultBlockState()
                            .setValue(CrusherPartBlock.X_OFFSET, xOffset + 1)
                            .setValue(CrusherPartBlock.Y_OFFSET, yOffset)
                            .setValue(CrusherPartBlock.Z_OFFSET, zOffset + 1);

                    // UPDATE_ALL notifies neighbours and sends the change to clients; the existing
                    // replaceable block in that cell is overwritten.
                    level.setBlock(partPos, partState, Block.UPDATE_ALL);
                }
            }
        }
    }

    private void removeInteractionParts(Level level, BlockPos controllerPos) {
        for (int yOffset = 0; yOffset <= 1; yOffset++) {
            for (int xOffset = -1; xOffset <= 1; xOffset++) {
                for (int zOffset = -1; zOffset <= 1; zOffset++) {
                    if (xOffset == 0 && yOffset == 0 && zOffset == 0) {
                        continue;
                    }

                    BlockPos partPos = controllerPos.offset(xOffset, yOffset, zOffset);
                    BlockState partState = level.getBlockState(partPos);
                    // Cells that are no longer crusher parts are skipped rather than removed.
                    if (!partState.is(ModBlocks.CRUSHER_PART.get())) {
                        continue;
                    }

                    BlockPos storedController = CrusherPartBlock.getControllerPos(partPos, partState);
                    // Only parts whose decoded controller is this position are removed, so parts
                    // of an adjacent crusher sharing the area stay intact.
                    if (storedController.equals(controllerPos)) {
                        level.removeBlock(partPos, false);
                    }
                }
            }
        }
    }

    /**
     * Shared by the controller and every part, which pass the controller's position. The client
     * only reports SUCCESS, and the server does the inserting. Fuel is checked before ore, so coal
     * and charcoal never reach the ore path.
     */
    public InteractionResult handleCrusherInteraction(ItemStack stack, Level level, BlockPos controllerPos, Player player) {
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.getBlockEntity(controllerPos);
        // FAIL if the controller position holds no crusher block entity.
        if (!(blockEntity instanceof CrusherBlockEntity crusher)) {
            return InteractionResult.FAIL;
        }

        if (stack.is(Items.COAL) || stack.is(Items.CHARCOAL)) {
            // Sneaking asks the entity to take the whole held stack; otherwise it takes a single
            // unit. The return value is how many it actually took.
            boolean insertWholeStack = player.isShiftKeyDown();
            int insertedAmount = crusher.insertFuel(stack, insertWholeStack);

            if (insertedAmount > 0) {
                if (!player.getAbilities().instabuild) {
                    // The stack shrinks by exactly the amount taken, and creative players keep
                    // their items.
                    stack.shrink(insertedAmount);
                }

                if (insertWholeStack) {
                    player.sendSystemMessage(Component.literal(insertedAmount + " fuel units added."));
                } else {
                    player.sendSystemMessage(Component.literal("Added fuel."));
                }

                return InteractionResult.SUCCESS_SERVER;
            }

            // An inserted amount of zero means nothing was taken, and the message names the cases
            // it is taken to mean.
            player.sendSystemMessage(Component.literal("The crusher is full or contains other fuel."));
            return InteractionResult.FAIL;
        }

        if (CrusherBlockEntity.isValidInput(stack)) {
            // Ore goes in one item at a time; false means the input slot could not take it.
            boolean inserted = crusher.insertInput(stack);
            if (inserted) {
                this.consumeHeldItem(player, stack);
                player.sendSystemMessage(Component.literal("Ore added to the crusher."));
                return InteractionResult.SUCCESS_SERVER;
            }

            player.sendSystemMessage(Component.literal("The crusher already has an ore."));
            return InteractionResult.FAIL;
        }

        player.sendSystemMessage(Component.literal("The crusher only accepts ores and coal."));
        return InteractionResult.FAIL;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return this.handleCrusherInteraction(stack, level, pos, player);
    }

    /**
     * Removes one item from the held stack unless the player is in creative (instabuild).
     */
    private void consumeHeldItem(Player player, ItemStack stack) {
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is expressed as the rotation the mirror applies to the current facing, then
        // handled by rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CrusherBlockEntity(pos, state);
    }

    /**
     * Package-private so CrusherPartBlock can reuse the shape; only the facing axis matters, so
     * north and south share one box, as do east and west.
     */
    VoxelShape getRotatedShape(BlockState state) {
        Direction facing = state.getValue(FACING);
        if (facing.getAxis() == Direction.Axis.X) {
            return EAST_WEST_SHAPE;
        }
        return NORTH_SOUTH_SHAPE;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.getRotatedShape(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.getRotatedShape(state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The block model is not drawn for this block.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker exists only on the server and only for the crusher block entity type; the
        // cast relies on that type match.
        return !level.isClientSide() && type == ModBlockEntities.CRUSHER.get()
                ? (currentLevel, currentPos, currentState, blockEntity) ->
                        CrusherBlockEntity.tick(currentLevel, currentPos, currentState, (CrusherBlockEntity) blockEntity)
                : null;
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // Parts are cleared before the default neighbour handling, and only on the server, since
        // this hook receives a ServerLevel.
        this.removeInteractionParts(level, pos);
        super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
    }
}
