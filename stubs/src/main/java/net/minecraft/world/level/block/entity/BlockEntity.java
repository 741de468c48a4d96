// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
  private final BlockEntityType<?> type;
  protected final BlockPos worldPosition;
  private BlockState blockState;
  protected Level level;
  private boolean changed;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
    if (!type.isValid(blockState)) {
      throw new IllegalStateException("Invalid block entity state " + blockState);
    }
    this.type = type;
    this.worldPosition = pos.immutable();
    this.blockState = blockState;
  }

  public BlockEntityType<?> getType() { return type; }
  public BlockPos getBlockPos() { return worldPosition; }
  public BlockState getBlockState() { return blockState; }
  public void setBlockState(BlockState blockState) { this.blockState = blockState; }
  public void setLevel(Level level) { this.level = level; }
  /**
   * Only sets a flag, unlike Minecraft, which also marks the chunk for saving and updates
   * comparator neighbours.
   */
  public void setChanged() { this.changed = true; }

  public void preRemoveSideEffects(BlockPos pos, BlockState state) {
  }

  protected void saveAdditional(ValueOutput output) {
  }

  protected void loadAdditional(ValueInput input) {
  }

  public final JsonObject saveWithoutMetadata() {
    ValueOutput output = new ValueOutput();
    saveAdditional(output);
    // Clears the changed flag, which Minecraft's saveWithoutMetadata does not.
    changed = false;
    return output.json();
  }

  public final void loadWithComponents(JsonObject saved) { loadAdditional(new ValueInput(saved)); }
}
