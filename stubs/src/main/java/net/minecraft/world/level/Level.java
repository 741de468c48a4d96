// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A world from y -64 to 319: block states by column (air is not stored), block entities and entities. */
public abstract class Level implements BlockGetter {
  protected final Map<Long, TreeMap<Integer, BlockState>> columns = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  private final boolean isClientSide;
  private final RandomSource random = RandomSource.create();
  private final RegistryAccess registryAccess = new RegistryAccess();
  public final List<SoundEvent> sounds = new ArrayList<>();

  protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
  protected static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }
  public boolean isClientSide() { return isClientSide; }
  public RandomSource getRandom() { return random; }
  public RegistryAccess registryAccess() { return registryAccess; }

  @Override
  public int getMinY() { return -64; }

  @Override
  public int getHeight() { return 384; }

  @Override
  public BlockState getBlockState(BlockPos pos) {
    TreeMap<Integer, BlockState> column = columns.get(column(pos.getX(), pos.getZ()));
    BlockState state = column == null ? null : column.get(pos.getY());
    return state == null ? Blocks.AIR.defaultBlockState() : state;
  }

  /**
   * The flags are ignored, so there are no neighbour updates, client sync or placement callbacks,
   * unlike Minecraft, which acts on them.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    if (isOutsideBuildHeight(pos) || old.equals(state)) {
      return false;
    }
    pos = pos.immutable();
    boolean blockChanged = old.getBlock() != state.getBlock();
    if (blockChanged) {
      BlockEntity removed = blockEntities.remove(pos);
      if (removed != null) {
        removed.preRemoveSideEffects(pos, old);
      }
    }
    TreeMap<Integer, BlockState> column = columns.computeIfAbsent(column(pos.getX(), pos.getZ()), key -> new TreeMap<>());
    if (state.isAir()) {
      column.remove(pos.getY());
    } else {
      column.put(pos.getY(), state);
    }
    if (!blockChanged) {
      BlockEntity blockEntity = blockEntities.get(pos);
      if (blockEntity != null) {
        blockEntity.setBlockState(state);
      }
      return true;
    }
    if (this instanceof ServerLevel serverLevel) {
      old.affectNeighborsAfterRemoval(serverLevel, pos, false);
    }
    if (state.getBlock() instanceof EntityBlock entityBlock && getBlockState(pos).equals(state)) {
      BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
      if (blockEntity != null) {
        blockEntity.setLevel(this);
        blockEntities.put(pos, blockEntity);
      }
    }
    return true;
  }

  /**
   * Always writes air and ignores isMoving, whereas Minecraft writes the block for the current
   * fluid state, so a waterlogged block leaves no water behind here.
   */
  public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

  @Override
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
  public List<Entity> getAllEntities() { return List.copyOf(entities); }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
    return entities.stream().filter(entity -> type.isInstance(entity) && entity.isAlive() && entity.getBoundingBox().intersects(area))
        .map(type::cast).toList();
  }

  /**
   * Only records the sound event, so nothing is played or sent, unlike Minecraft.
   */
  public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    sounds.add(sound);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void tick() {
    for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
      BlockState state = blockEntity.getBlockState();
      if (blockEntities.get(blockEntity.getBlockPos()) == blockEntity && state.getBlock() instanceof EntityBlock entityBlock) {
        BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
        if (ticker != null) {
          ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
      }
    }
    for (Entity entity : List.copyOf(entities)) {
      if (!entity.isRemoved()) {
        entity.tick();
      }
    }
    entities.removeIf(Entity::isRemoved);
  }
}
