// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  protected final Properties properties;

  protected BlockBehaviour(Properties properties) {
    Objects.requireNonNull(properties.id, "Block id not set");
    this.properties = properties;
  }

  protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return InteractionResult.TRY_WITH_EMPTY_HAND;
  }

  protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
  protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

  protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    return properties.air ? Shapes.empty() : Shapes.block();
  }

  protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
  }

  protected RenderShape getRenderShape(BlockState state) { return properties.air ? RenderShape.INVISIBLE : RenderShape.MODEL; }

  protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
  }

  public Optional<ResourceKey<LootTable>> getLootTable() {
    Identifier id = properties.id.location();
    return properties.noLootTable ? Optional.empty()
        : Optional.of(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())));
  }

  public String getDescriptionId() {
    return "block." + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
  }

  public float defaultDestroyTime() { return properties.destroyTime; }
  public float getExplosionResistance() { return properties.explosionResistance; }

  public static class Properties {
    ResourceKey<?> id;
    float destroyTime;
    float explosionResistance;
    boolean requiresCorrectToolForDrops;
    boolean hasCollision = true;
    boolean canOcclude = true;
    boolean noLootTable;
    boolean replaceable;
    boolean air;
    MapColor mapColor = MapColor.NONE;
    SoundType soundType = SoundType.STONE;
    PushReaction pushReaction = PushReaction.NORMAL;
    ToIntFunction<BlockState> lightEmission = state -> 0;

    public static Properties of() { return new Properties(); }
    public Properties setId(ResourceKey<?> id) { this.id = id; return this; }
    public Properties mapColor(MapColor mapColor) { this.mapColor = mapColor; return this; }
    public Properties strength(float strength) { return strength(strength, strength); }
    public Properties strength(float destroyTime, float resistance) { this.destroyTime = destroyTime; explosionResistance = resistance; return this; }
    public Properties requiresCorrectToolForDrops() { this.requiresCorrectToolForDrops = true; return this; }
    public Properties noOcclusion() { this.canOcclude = false; return this; }
    public Properties noCollision() { this.hasCollision = false; this.canOcclude = false; return this; }
    public Properties noLootTable() { this.noLootTable = true; return this; }
    public Properties pushReaction(PushReaction pushReaction) { this.pushReaction = pushReaction; return this; }
    public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
    public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
    public Properties replaceable() { this.replaceable = true; return this; }
    /**
     * Also turns on no collision, replaceable and no loot table, which Minecraft's air() leaves to
     * separate calls.
     */
    public Properties air() { this.air = true; return noCollision().replaceable().noLootTable(); }
  }
}
