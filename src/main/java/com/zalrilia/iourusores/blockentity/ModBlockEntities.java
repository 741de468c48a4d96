/*
 * Registers the crusher block entity type under the iourusores namespace through a deferred
 * register, binding CrusherBlockEntity's constructor to the crusher block.
 */
package com.zalrilia.iourusores.blockentity;

import com.zalrilia.iourusores.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "iourusores");

    /**
     * The crusher block is read inside the supplier, so the type is built only when the register
     * is resolved.
     */
    public static final Supplier<BlockEntityType<CrusherBlockEntity>> CRUSHER =
            BLOCK_ENTITY_TYPES.register("crusher", () ->
                    new BlockEntityType<>(CrusherBlockEntity::new, false, ModBlocks.CRUSHER.get()));

    private ModBlockEntities() {}
}
