// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
  private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private float health;
  private boolean dead;
  private LivingEntity lastHurtByMob;
  private int lastHurtByMobTimestamp;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    DefaultAttributes.getSupplier(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
    this.health = getMaxHealth();
  }

  public static AttributeSupplier.Builder createLivingAttributes() {
    return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
        .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.SCALE);
  }

  public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
  public double getAttributeValue(Attribute attribute) { return attributes.get(attribute).getValue(); }

  @Override
  protected float getScale() { return (float) getAttributeValue(Attributes.SCALE); }
  public float getHealth() { return health; }
  public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
  public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

  @Override
  public boolean isAlive() { return super.isAlive() && health > 0.0F; }
  public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
  public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

  @Override
  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
    if (!isAlive()) {
      return false;
    }
    if (source.getEntity() instanceof LivingEntity attacker) {
      lastHurtByMob = attacker;
      lastHurtByMobTimestamp = tickCount;
    }
    setHealth(health - amount);
    if (health <= 0.0F) {
      die(source);
    }
    return true;
  }

  /**
   * No death event is posted here, unlike NeoForge.
   */
  public void die(DamageSource source) {
    if (!dead && level() instanceof ServerLevel serverLevel) {
      dead = true;
      dropAllDeathLoot(serverLevel, source);
    }
  }

  protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
    List<ItemEntity> drops = new ArrayList<>();
    // Every non-empty equipment stack drops, where Minecraft drops mob equipment only through
    // per-slot drop chances.
    for (ItemStack stack : equipment.values()) {
      if (!stack.isEmpty()) {
        drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack.copy()));
      }
    }
    equipment.clear();
    Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
    level.getServer().reloadableRegistries()
        .getLootTable(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath())))
        .getRandomItems(new LootParams.Builder(level).create(LootContextParamSets.ENTITY))
        .forEach(stack -> drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack)));
    LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
    if (!event.isCanceled()) {
      event.getDrops().forEach(level::addFreshEntity);
    }
  }

  @Override
  public void tick() {
    super.tick();
    if (dead && ++deathTime >= 20) {
      discard();
    }
  }

  private int deathTime;

  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

  public ItemStack getItemInHand(InteractionHand hand) {
    return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
  }

  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
  }

  public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
    EquipmentSlot slot = stack.getItem().getEquipmentSlot();
    return slot == null ? EquipmentSlot.MAINHAND : slot;
  }

  /**
   * Samples four points per block of distance and stops only at blocks whose collision shape
   * covers the whole cell, unlike Minecraft's ray clip from the eye.
   */
  public boolean hasLineOfSight(Entity other) {
    double fromY = getY() + (getBoundingBox().maxY - getY()) * 0.85D;
    double toY = other.getY() + (other.getBoundingBox().maxY - other.getY()) * 0.85D;
    int steps = (int) Math.ceil(Math.sqrt(distanceToSqr(other)) * 4.0D);
    for (int i = 1; i < steps; i++) {
      double t = i / (double) steps;
      BlockPos pos = new BlockPos((int) Math.floor(getX() + (other.getX() - getX()) * t),
          (int) Math.floor(fromY + (toY - fromY) * t), (int) Math.floor(getZ() + (other.getZ() - getZ()) * t));
      if (level().getBlockState(pos).getCollisionShape(level(), pos).coversBlock()) {
        return false;
      }
    }
    return true;
  }
}
