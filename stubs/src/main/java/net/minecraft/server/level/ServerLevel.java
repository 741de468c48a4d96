// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level implements WorldGenLevel {
  private final MinecraftServer server = new MinecraftServer();
  private Difficulty difficulty = Difficulty.NORMAL;
  public final List<ParticleOptions> particles = new ArrayList<>();

  public ServerLevel() { super(false); }
  public MinecraftServer getServer() { return server; }

  @Override
  public Difficulty getDifficulty() { return difficulty; }
  public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

  /**
   * Only records the particle type and returns count; Minecraft sends packets to nearby players
   * and returns how many it reached.
   */
  public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
    particles.add(type);
    return count;
  }

  @Override
  public boolean canSeeSky(BlockPos pos) {
    TreeMap<Integer, BlockState> column = columns.get(column(pos.getX(), pos.getZ()));
    return column == null || column.higherKey(pos.getY()) == null;
  }

  @Override
  public int getMaxLocalRawBrightness(BlockPos pos) {
    int light = canSeeSky(pos) ? 15 : 0;
    for (Map.Entry<Long, TreeMap<Integer, BlockState>> column : columns.entrySet()) {
      int x = (int) (column.getKey() >> 32);
      int z = (int) column.getKey().longValue();
      for (Map.Entry<Integer, BlockState> block : column.getValue().entrySet()) {
        int emitted = block.getValue().getLightEmission();
        if (emitted > light) {
          light = Math.max(light, emitted - pos.distManhattan(new BlockPos(x, block.getKey(), z)));
        }
      }
    }
    return light;
  }

  @Override
  public int getHeight(Heightmap.Types type, int x, int z) {
    TreeMap<Integer, BlockState> column = columns.get(column(x, z));
    return column == null || column.isEmpty() ? getMinY() : column.lastKey() + 1;
  }
}
