// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
  private final Abilities abilities = new Abilities();
  private boolean shiftKeyDown;

  protected Player(Level level) { super(EntityType.PLAYER, level); }

  public static AttributeSupplier.Builder createAttributes() {
    return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D).add(Attributes.MOVEMENT_SPEED, 0.1D);
  }

  public Abilities getAbilities() { return abilities; }
  public boolean isShiftKeyDown() { return shiftKeyDown; }
  public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

  public abstract void sendSystemMessage(Component message);

  public void attack(Entity target) {
    // Adds held-item damage by hand, with no crits, sweep or cooldown scaling as Minecraft's
    // attack applies.
    float damage = (float) (getAttributeValue(Attributes.ATTACK_DAMAGE) + getMainHandItem().getAttributeModifiers().getOrDefault(Attributes.ATTACK_DAMAGE, 0.0D));
    target.hurtServer((ServerLevel) level(), new DamageSource(this), damage);
  }
}
