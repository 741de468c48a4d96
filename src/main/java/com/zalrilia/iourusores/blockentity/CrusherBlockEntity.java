/*
 * Runs a crusher that takes one ore or mineral-rock item plus coal or charcoal fuel, counts up
 * server ticks, then uses one of each and throws out ore drops in front of the block. Players load
 * it through insertInput and insertFuel. The static tick then drives the progress counter and
 * calls finishProcessing, which rolls loot through createFortuneDrops and spawns items through
 * ejectResult. The processing flag and the progress counter are shared across these methods and
 * are saved with the stacks, so a crush in progress survives a reload. The crush animation is
 * fired from tick by controller and animation name, and these names must match those in
 * registerControllers.
 */
package com.zalrilia.iourusores.blockentity;

import com.zalrilia.iourusores.block.CrusherBlock;
import com.zalrilia.iourusores.block.ModBlocks;
import com.zalrilia.iourusores.item.ModItems;
import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class CrusherBlockEntity extends BlockEntity implements GeoBlockEntity {

	/**
	 * Number of tick calls a single crush takes; the smoke in tick shows every 10 of them, so 10
	 * puffs per crush.
	 */
	private static final int PROCESSING_TIME = 100;
	/**
	 * Most fuel items the crusher holds; insertFuel clamps each insertion to the space left under
	 * this.
	 */
	private static final int MAX_FUEL = 64;

	private static final ResourceKey<LootTable> POOR_ROCK_LOOT = createLootTableKey("poor_mineral_rock");
	private static final ResourceKey<LootTable> RICH_ROCK_LOOT = createLootTableKey("rich_mineral_rock");
	private static final ResourceKey<LootTable> DEEP_ROCK_LOOT = createLootTableKey("deep_mineral_rock");

	/**
	 * Builds the key for iourusores:blocks/<name>, so "poor_mineral_rock" resolves to
	 * iourusores:blocks/poor_mineral_rock.
	 */
	private static ResourceKey<LootTable> createLootTableKey(String name) {
		return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("iourusores", "blocks/" + name));
	}

	private static final RawAnimation CRUSH_ANIMATION = RawAnimation.begin().thenPlay("start");

	private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

	private ItemStack inputStack = ItemStack.EMPTY;
	private ItemStack fuelStack = ItemStack.EMPTY;
	private int processingProgress = 0;
	private boolean processing = false;

	public CrusherBlockEntity(BlockPos pos, BlockState blockState) {
		super(ModBlockEntities.CRUSHER.get(), pos, blockState);
	}

	/**
	 * Runs only on the server. Any missing or invalid slot resets progress, so the count restarts
	 * from zero once both slots are filled again.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, CrusherBlockEntity crusher) {
		if (!(level instanceof ServerLevel serverLevel)) {
			return;
		}

		if (crusher.inputStack.isEmpty() || crusher.fuelStack.isEmpty()) {
			crusher.resetProcessing();
			return;
		}

		if (!isValidInput(crusher.inputStack)) {
			crusher.resetProcessing();
			return;
		}

		// Starting is done once per crush so the animation is triggered a single time, not on
		// every tick.
		if (!crusher.processing) {
			crusher.processing = true;
			crusher.processingProgress = 0;
			crusher.triggerAnim("crusher_controller", "crush");
			crusher.setChanged();
		}

		crusher.processingProgress++;

		if (crusher.processingProgress % 10 == 0) {
				serverLevel.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, 3, 0.25D, 0.15D, 0.25D, 0.01D);
		}

		// Uses >= rather than == so a saved progress at or past the limit still finishes.
		if (crusher.processingProgress >= PROCESSING_TIME) {
			crusher.finishProcessing(serverLevel, pos, state);
		}
	}

	/**
	 * When no drops come back, nothing is used up and the crush is abandoned, so the player keeps
	 * the input and the fuel.
	 */
	private void finishProcessing(ServerLevel level, BlockPos pos, BlockState state) {
		List<ItemStack> results = createFortuneDrops(level, pos);
		if (results.isEmpty()) {
			this.resetProcessing();
			return;
		}

		this.inputStack.shrink(1);
		this.fuelStack.shrink(1);

		// Empty stacks are swapped for the shared EMPTY constant, which keeps later isEmpty checks
		// and the save logic uniform.
		if (this.inputStack.isEmpty()) {
			this.inputStack = ItemStack.EMPTY;
		}

		if (this.fuelStack.isEmpty()) {
			this.fuelStack = ItemStack.EMPTY;
		}

		for (ItemStack result : results) {
			this.ejectResult(level, pos, state, result);
		}

		level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 1.0F, 0.8F);
		level.sendParticles(ParticleTypes.CLOUD, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, 8, 0.35D, 0.2D, 0.35D, 0.02D);

		this.processingProgress = 0;
		this.processing = false;
		this.setChanged();
	}

	/**
	 * Checks the three mineral rocks first against this mod's loot tables. Other block items are
	 * crushed as their default block state. Anything else gives an empty list, which
	 * finishProcessing treats as a failed crush.
	 */
	private List<ItemStack> createFortuneDrops(ServerLevel level, BlockPos pos) {
		if (this.inputStack.is(ModItems.POOR_MINERAL_ROCK.get())) {
			return this.rollLootTable(level, POOR_ROCK_LOOT);
		}

		if (this.inputStack.is(ModItems.RICH_MINERAL_ROCK.get())) {
			return this.rollLootTable(level, RICH_ROCK_LOOT);
		}

		if (this.inputStack.is(ModItems.DEEP_MINERAL_ROCK.get())) {
			return this.rollLootTable(level, DEEP_ROCK_LOOT);
		}

		if (this.inputStack.getItem() instanceof BlockItem blockItem) {
			Block inputBlock = blockItem.getBlock();
			BlockState inputState = inputBlock.defaultBlockState();
			// Ore blocks drop as if mined with a Fortune I pickaxe
			ItemStack fortuneTool = new ItemStack(Items.IRON_PICKAXE);
			Holder<Enchantment> fortune = level.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(Enchantments.FORTUNE);
			fortuneTool.enchant(fortune, 1);

			// The entity and block entity are passed as null, so only the block, the position and
			// the enchanted tool shape the drops.
			return Block.getDrops(inputState, level, pos, null, null, fortuneTool);
		}

		return List.of();
	}

	/**
	 * Uses the EMPTY context set, so the tables are rolled with no position, tool or entity.
	 */
	private List<ItemStack> rollLootTable(ServerLevel level, ResourceKey<LootTable> lootTableKey) {
		LootTable lootTable = level.getServer().reloadableRegistries().getLootTable(lootTableKey);
		LootParams params = new LootParams.Builder(level).create(LootContextParamSets.EMPTY);
		return lootTable.getRandomItems(params);
	}

	/**
	 * Places each drop 1.3 blocks out along the facing and pushes it outward. For example, facing
	 * east (stepX 1, stepZ 0) gives x = pos.x + 1.8 and a velocity of 0.15 on x and 0.12 upward. A
	 * state without FACING falls back to north.
	 */
	private void ejectResult(ServerLevel level, BlockPos pos, BlockState state, ItemStack result) {
		Direction direction = state.hasProperty(CrusherBlock.FACING) ? state.getValue(CrusherBlock.FACING) : Direction.NORTH;
		double x = pos.getX() + 0.5D + direction.getStepX() * 1.3D;
		double y = pos.getY() + 0.6D;
		double z = pos.getZ() + 0.5D + direction.getStepZ() * 1.3D;

		// The drop is copied so the spawned entity does not share a stack with the loot result.
		ItemEntity itemEntity = new ItemEntity(level, x, y, z, result.copy());
		itemEntity.setDeltaMovement(direction.getStepX() * 0.15D, 0.12D, direction.getStepZ() * 0.15D);
		itemEntity.setDefaultPickUpDelay();
		level.addFreshEntity(itemEntity);
	}

	/**
	 * Accepts a single item only when the input slot is empty. It stores a one-count copy and
	 * leaves the passed stack untouched, so the caller must take the item away itself. It also
	 * clears any stale progress.
	 */
	public boolean insertInput(ItemStack stack) {
		if (!this.inputStack.isEmpty() || !isValidInput(stack)) {
			return false;
		}

		this.inputStack = stack.copyWithCount(1);
		this.processingProgress = 0;
		this.processing = false;
		this.setChanged();
		return true;
	}

	/**
	 * Returns how many fuel items were taken, and 0 when the item is not fuel, differs from the
	 * stored fuel, or the slot is full. For example, with 60 stored and a whole stack of 10
	 * offered, the space is 4, so 4 are taken. The passed stack is not shrunk here.
	 */
	public int insertFuel(ItemStack stack, boolean insertWholeStack) {
		if (!isFuel(stack)) {
			return 0;
		}

		if (!this.fuelStack.isEmpty() && !ItemStack.isSameItemSameComponents(this.fuelStack, stack)) {
			return 0;
		}

		int availableSpace = MAX_FUEL - this.fuelStack.getCount();
		if (availableSpace <= 0) {
			return 0;
		}

		int requestedAmount = insertWholeStack ? stack.getCount() : 1;
		int insertedAmount = Math.min(requestedAmount, availableSpace);

		if (this.fuelStack.isEmpty()) {
			this.fuelStack = stack.copyWithCount(insertedAmount);
		} else {
			this.fuelStack.grow(insertedAmount);
		}

		this.setChanged();
		return insertedAmount;
	}

	public static boolean isFuel(ItemStack stack) {
		return stack.is(Items.COAL) || stack.is(Items.CHARCOAL);
	}

	/**
	 * Accepts the three mineral rocks, or a block item whose block is on the listed set of vanilla
	 * and mod ores. Everything else is refused, both on insert and every tick.
	 */
	public static boolean isValidInput(ItemStack stack) {
		if (stack.is(ModItems.POOR_MINERAL_ROCK.get())
				|| stack.is(ModItems.RICH_MINERAL_ROCK.get())
				|| stack.is(ModItems.DEEP_MINERAL_ROCK.get())) {
			return true;
		}

		if (stack.getItem() instanceof BlockItem blockItem) {
			Block block = blockItem.getBlock();
			return block == Blocks.COAL_ORE
					|| block == Blocks.DEEPSLATE_COAL_ORE
					|| block == Blocks.COPPER_ORE
					|| block == Blocks.DEEPSLATE_COPPER_ORE
					|| block == Blocks.IRON_ORE
					|| block == Blocks.DEEPSLATE_IRON_ORE
					|| block == Blocks.REDSTONE_ORE
					|| block == Blocks.DEEPSLATE_REDSTONE_ORE
					|| block == ModBlocks.POOR_MINERAL_ORE.get()
					|| block == ModBlocks.RICH_MINERAL_ORE.get()
					|| block == ModBlocks.DEEP_MINERAL_ORE.get()
					|| block == ModBlocks.MITHRIL_ORE.get()
					|| block == ModBlocks.ORICHALCUM_ORE.get()
					|| block == ModBlocks.ADAMANTITE_ORE.get()
					|| block == ModBlocks.BLACK_IRON_ORE.get()
					|| block == ModBlocks.MOON_SILVER_ORE.get()
					|| block == ModBlocks.VOLCANIC_ORE.get()
					|| block == ModBlocks.OPAL_ORE.get()
					|| block == ModBlocks.PERIDOT_ORE.get()
					|| block == ModBlocks.RUBY_ORE.get()
					|| block == ModBlocks.SAPPHIRE_ORE.get()
					|| block == ModBlocks.TOPAZ_ORE.get()
					|| block == ModBlocks.TOURMALINE_ORE.get();
		}

		return false;
	}

	/**
	 * Returns early when already idle, so an idle crusher calling this every tick does not mark
	 * itself changed each time.
	 */
	private void resetProcessing() {
		if (this.processingProgress == 0 && !this.processing) {
			return;
		}

		this.processingProgress = 0;
		this.processing = false;
		this.setChanged();
	}

	@Override
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		// Drops both slots at the block centre on the server only. It then empties the slots so
		// the removed entity no longer holds the dropped stacks.
		if (this.level != null && !this.level.isClientSide()) {
			if (!this.inputStack.isEmpty()) {
				Containers.dropItemStack(this.level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.inputStack);
			}

			if (!this.fuelStack.isEmpty()) {
				Containers.dropItemStack(this.level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.fuelStack);
			}

			this.inputStack = ItemStack.EMPTY;
			this.fuelStack = ItemStack.EMPTY;
		}

		super.preRemoveSideEffects(pos, state);
	}

	@Override
	public void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);

		// Empty slots are left out. loadAdditional then falls back to EMPTY for a missing key, so
		// the two stay consistent.
		if (!this.inputStack.isEmpty()) {
			output.store("input_stack", ItemStack.CODEC, this.inputStack);
		}

		if (!this.fuelStack.isEmpty()) {
			output.store("fuel_stack", ItemStack.CODEC, this.fuelStack);
		}

		output.putInt("processing_progress", this.processingProgress);
		output.putBoolean("processing", this.processing);
	}

	@Override
	public void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		this.inputStack = input.read("input_stack", ItemStack.CODEC).orElse(ItemStack.EMPTY);
		this.fuelStack = input.read("fuel_stack", ItemStack.CODEC).orElse(ItemStack.EMPTY);
		this.processingProgress = input.getIntOr("processing_progress", 0);
		this.processing = input.getBooleanOr("processing", false);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The controller's own state handler always returns STOP, so the crush animation plays
		// only when tick triggers "crush" by name.
		controllers.add(new AnimationController<>("crusher_controller", state -> PlayState.STOP)
				.triggerableAnim("crush", CRUSH_ANIMATION));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.animationCache;
	}
}
