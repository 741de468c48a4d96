// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
  public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F));
  public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

  private final EntityFactory<T> factory;
  private final MobCategory category;
  private final float width;
  private final float height;
  private final String descriptionId;

  private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, ResourceKey<EntityType<?>> key) {
    this.factory = factory;
    this.category = category;
    this.width = width;
    this.height = height;
    this.descriptionId = "entity." + key.location().getNamespace() + "." + key.location().getPath();
  }

  private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
    Identifier id = Identifier.withDefaultNamespace(name);
    return BuiltInRegistries.ENTITY_TYPE.register(id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
  }

  /**
   * The spawn reason is ignored; the player type has a null factory, so create throws
   * NullPointerException, where Minecraft gives null.
   */
  public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
  public float getWidth() { return width; }
  public float getHeight() { return height; }
  public String getDescriptionId() { return descriptionId; }

  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private float width = 0.6F;
    private float height = 1.8F;

    private Builder(EntityFactory<T> factory, MobCategory category) {
      this.factory = factory;
      this.category = category;
    }

    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
      return new Builder<>(factory, category);
    }

    public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
    /**
     * The range is dropped in this stub.
     */
    public Builder<T> clientTrackingRange(int chunks) { return this; }
    public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, category, width, height, key); }
  }
}
