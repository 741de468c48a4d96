// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor extends BlockGetter {
  Difficulty getDifficulty();

  boolean canSeeSky(BlockPos pos);

  int getMaxLocalRawBrightness(BlockPos pos);
}
