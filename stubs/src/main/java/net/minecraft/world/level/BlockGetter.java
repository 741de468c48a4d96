// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
  BlockState getBlockState(BlockPos pos);

  BlockEntity getBlockEntity(BlockPos pos);

  int getMinY();

  int getHeight();

  default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

  default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.getY()); }

  default boolean isOutsideBuildHeight(int y) { return y < getMinY() || y >= getMinY() + getHeight(); }
}
