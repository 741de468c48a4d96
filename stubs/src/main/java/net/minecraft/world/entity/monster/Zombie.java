// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob implements Enemy {
  public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

  public static AttributeSupplier.Builder createAttributes() {
    // Follow range stays 16 here; Minecraft's zombie uses 35.
    return createMobAttributes().add(Attributes.ATTACK_DAMAGE, 3.0D).add(Attributes.MOVEMENT_SPEED, 0.23D).add(Attributes.ARMOR, 2.0D);
  }
}
