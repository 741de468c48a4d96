// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends ServerLevelAccessor {
  boolean setBlock(BlockPos pos, BlockState state, int flags);

  int getHeight(Heightmap.Types type, int x, int z);
}
