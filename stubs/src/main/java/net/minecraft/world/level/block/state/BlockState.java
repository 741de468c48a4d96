// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;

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
  public static final Codec<BlockState> CODEC = Codec.of(BlockState::encode, BlockState::decode);

  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
    this.owner = owner;
    this.values = Map.copyOf(values);
  }

  private static DataResult<BlockState> decode(com.google.gson.JsonElement json) {
    if (!json.isJsonObject() || !json.getAsJsonObject().has("Name")) {
      return DataResult.error("No key Name in " + json);
    }
    JsonObject object = json.getAsJsonObject();
    Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(object.get("Name").getAsString()));
    if (block == null) {
      return DataResult.error("Unknown block " + object.get("Name").getAsString());
    }
    BlockState state = block.defaultBlockState();
    if (object.has("Properties")) {
      for (Map.Entry<String, com.google.gson.JsonElement> entry : object.getAsJsonObject("Properties").entrySet()) {
        Property<?> property = block.getStateDefinition().getProperty(entry.getKey());
        if (property == null) {
          return DataResult.error("Unknown property " + entry.getKey() + " of " + object.get("Name").getAsString());
        }
        state = state.with(property, entry.getValue().getAsString());
      }
    }
    return DataResult.success(state);
  }

  private static com.google.gson.JsonElement encode(BlockState state) {
    JsonObject json = new JsonObject();
    json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.owner).toString());
    if (!state.values.isEmpty()) {
      JsonObject properties = new JsonObject();
      state.values.forEach((property, value) -> properties.addProperty(property.getName(), value.toString().toLowerCase()));
      json.add("Properties", properties);
    }
    return json;
  }

  private <T extends Comparable<T>> BlockState with(Property<T> property, String value) {
    return setValue(property, property.getValue(value)
        .orElseThrow(() -> new IllegalArgumentException("Bad value " + value + " for " + property.getName())));
  }

  public Block getBlock() { return owner; }

  public boolean is(Block block) { return owner == block; }

  public boolean is(TagKey<Block> tag) { return tag.contains(owner); }

  public boolean isAir() { return owner.properties.air; }

  public boolean canBeReplaced() { return owner.properties.replaceable; }

  public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }

  public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }

  public FluidState getFluidState() {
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
    return new BlockState(owner, changed);
  }

  public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }

  public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }

  public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) {
    owner.affectNeighborsAfterRemoval(this, level, pos, movedByPiston);
  }

  public VoxelShape getShape(BlockGetter level, BlockPos pos) {
    return owner.getShape(this, level, pos, CollisionContext.empty());
  }

  public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
    return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
  }

  public RenderShape getRenderShape() { return owner.getRenderShape(this); }

  public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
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
