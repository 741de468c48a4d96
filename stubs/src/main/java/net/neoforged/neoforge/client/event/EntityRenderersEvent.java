// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
  public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
      Minecraft.getInstance().getEntityModels().register(location, definition);
    }
  }

  public static class RegisterRenderers extends EntityRenderersEvent {
    /**
     * Each method here builds its renderer at once from a fresh Context, while NeoForge only
     * records the provider so the game can create renderers later.
     */
    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
      Minecraft.getInstance().entityRenderers.put(type, provider.create(new EntityRendererProvider.Context()));
    }

    public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
      Minecraft.getInstance().blockEntityRenderers.put(type, provider.create(new BlockEntityRendererProvider.Context()));
    }
  }
}
