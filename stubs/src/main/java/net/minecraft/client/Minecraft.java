// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Minecraft {
  private static Minecraft instance;
  private final User user;
  private final EntityModelSet entityModels = new EntityModelSet();
  public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new HashMap<>();
  public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new HashMap<>();

  public Minecraft(User user) { this.user = user; instance = this; }
  public static Minecraft getInstance() { return instance; }
  public User getUser() { return user; }
  public EntityModelSet getEntityModels() { return entityModels; }
}
