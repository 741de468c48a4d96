/*
 * Declares the mod's entity types through a deferred register under the iourusores namespace and
 * supplies their default attributes. The MOSS_GOLEM holder only yields a value after the register
 * has run, so registerAttributes and the client and spawn hooks call get() from within later
 * events.
 */
package com.zalrilia.iourusores.entity;

import com.zalrilia.iourusores.entity.custom.MossGolem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "iourusores");

    /**
     * The hitbox is 1.0 wide and 1.8 tall before the SCALE attribute of 0.8 from
     * MossGolem.createAttributes; clientTrackingRange is measured in chunks, and the resource key
     * matches the registered name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MossGolem>> MOSS_GOLEM =
            ENTITY_TYPES.register("moss_golem", () -> EntityType.Builder.of(MossGolem::new, MobCategory.MONSTER)
                    .sized(1.0f, 1.8f)
                    .clientTrackingRange(8)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("iourusores", "moss_golem"))));

    /**
     * Gives the golem type its attribute map, built fresh from MossGolem.createAttributes each
     * time this event fires.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(MOSS_GOLEM.get(), MossGolem.createAttributes().build());
    }

    private ModEntities() {
    }
}
