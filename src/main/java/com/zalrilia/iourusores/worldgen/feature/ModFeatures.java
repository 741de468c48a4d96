/*
 * Registers the composite deposit feature as iourusores:composite_deposit through a NeoForge
 * deferred register, which creates the entry once attached to the mod event bus.
 */
package com.zalrilia.iourusores.worldgen.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "iourusores");

    /**
     * The supplier runs at registration and gives the feature the codec used to decode its
     * settings from data files.
     */
    public static final DeferredHolder<Feature<?>, CompositeDepositFeature> COMPOSITE_DEPOSIT = FEATURES.register(
            "composite_deposit",
            () -> new CompositeDepositFeature(CompositeDepositConfiguration.CODEC)
    );

    private ModFeatures() {
    }
}
