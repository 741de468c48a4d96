// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
  public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
    // One entity at the exact point here; Minecraft splits the stack into randomly sized pieces
    // with random offsets and motion.
    level.addFreshEntity(new ItemEntity(level, x, y, z, stack.split(stack.getCount())));
  }
}
