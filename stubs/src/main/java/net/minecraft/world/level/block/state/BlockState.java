// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.google.gson.*;

import java.util.*;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public final class BlockState {
  public static final Codec<BlockState> CODEC = Codec.of(state -> {
    // Encoding always throws in this stub, while Minecraft's block state codec both encodes and
    // decodes states.
    throw new UnsupportedOperationException("Block states are only decoded here");
  }, BlockState::decode);

  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
    this.owner = owner;
    this.values = Map.copyOf(values);
  }

  private static DataResult<BlockState> decode(JsonElement json) {
    Block block = json.isJsonObject() && json.getAsJsonObject().has("Name")
        ? BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.getAsJsonObject().get("Name").getAsString())) : null;
    if (block == null) {
      return DataResult.error("Unknown block " + json);
    }
    BlockState state = block.defaultBlockState();
    JsonObject properties = json.getAsJsonObject().getAsJsonObject("Properties");
    for (Map.Entry<String, JsonElement> entry : properties == null ? Set.<Map.Entry<String, JsonElement>>of() : properties.entrySet()) {
      state = state.with(block.getStateDefinition().getProperty(entry.getKey()), entry.getValue().getAsString());
    }
    return DataResult.success(state);
  }

  private <T extends Comparable<T>> BlockState with(Property<T> property, String value) {
    return setValue(property, property.getValue(value).orElseThrow());
  }

  public Block getBlock() { return owner; }
  public boolean is(Block block) { return owner == block; }
  public boolean is(TagKey<Block> tag) { return tag.contains(owner); }
  public boolean isAir() { return owner.properties.air; }
  public boolean canBeReplaced() { return owner.properties.replaceable; }
  public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }
  public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }

  public FluidState getFluidState() {
    // Only a LiquidBlock owner gives a fluid here, whereas Minecraft takes the fluid state from
    // the block's own getFluidState.
    return (owner instanceof LiquidBlock liquid ? liquid.fluid : Fluids.EMPTY).defaultFluidState();
  }

  public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) {
    T value = (T) values.get(property);
    if (value == null) {
      throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
    }
    return value;
  }

  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
      throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + owner);
    }
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    // Each call here builds a new object, and equals compares owner and values; Minecraft instead
    // returns one shared instance per combination of values, so == works there.
    return new BlockState(owner, changed);
  }

  public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }

  public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }

  public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) {
    owner.affectNeighborsAfterRemoval(this, level, pos, movedByPiston);
  }

  public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
    return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
  }

  public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
    // The face argument is ignored here, and only a collision shape covering the whole cube
    // counts; Minecraft tests the given face of the block's support shape.
    return getCollisionShape(level, pos).coversBlock();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof BlockState state && state.owner == owner && state.values.equals(values);
  }

  @Override
  public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }

  @Override
  public String toString() { return BuiltInRegistries.BLOCK.getKey(owner) + "" + values; }
}
