// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
  public SpawnEggItem(Properties properties) { super(properties); }
  public EntityType<?> getType() { return properties.spawnEggType; }

  @Override
  public InteractionResult useOn(UseOnContext context) {
    // Spawns on either side; Minecraft spawns only server-side and retypes a clicked spawner.
    BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
    Entity entity = getType().create(context.getLevel(), EntitySpawnReason.SPAWN_ITEM_USE);
    entity.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
    context.getLevel().addFreshEntity(entity);
    if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild) {
      context.getItemInHand().shrink(1);
    }
    return InteractionResult.SUCCESS;
  }
}
