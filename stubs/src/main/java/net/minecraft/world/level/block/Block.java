// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
  public static final int UPDATE_CLIENTS = 2;
  public static final int UPDATE_ALL = 3;

  protected final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultBlockState;

  public Block(Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    this.createBlockStateDefinition(builder);
    this.stateDefinition = builder.create();
    this.registerDefaultState(this.stateDefinition.any());
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
  }

  protected final void registerDefaultState(BlockState state) { this.defaultBlockState = state; }
  public final BlockState defaultBlockState() { return defaultBlockState; }
  public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
  public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

  public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
  }

  public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

  @Override
  public Item asItem() { return Item.byBlock(this); }

  public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
    return Shapes.box(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
  }

  /**
   * Passes only the tool to the loot table and ignores the position, block entity and entity,
   * unlike Minecraft, which supplies them all as loot parameters.
   */
  public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
    return state.getBlock().getLootTable()
        .map(key -> level.getServer().reloadableRegistries().getLootTable(key).getRandomItems(new LootParams.Builder(level).withTool(tool).create(LootContextParamSets.BLOCK)))
        .orElse(List.of());
  }

  @Override
  public String toString() {
    // Prints the description id, such as block.minecraft.stone, where Minecraft prints the
    // registry name.
    return "Block{" + getDescriptionId() + "}";
  }
}
