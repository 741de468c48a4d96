/*
 * Helpers for building a small server world by hand. Tests lay blocks with fill, make a player
 * holding an item, use that item on a block face through the game mode, and then read back the
 * item entities left in the level.
 */
package com.zalrilia.iourusores;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public final class TestWorlds {
    private TestWorlds() {
    }

    /**
     * Both corners are inclusive and each loop counts upward, so a low corner above its high one
     * sets nothing. For example, (-4,63,-4) to (4,63,4) sets 9 × 1 × 9 = 81 blocks. Flag 2 sends
     * the change to clients without neighbour updates.
     */
    public static void fill(Level level, int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    level.setBlock(new BlockPos(x, y, z), state, 2);
                }
            }
        }
    }

    public static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    public static InteractionResult use(ServerPlayer player, BlockPos pos, Direction face) {
        // The hit point is always the top centre of the block, whatever face is passed.
        return player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D), face, pos, false));
    }

    /**
     * Reads every entity in the level, so drops from earlier steps in the same level are included.
     */
    public static List<ItemEntity> drops(Level level) {
        return level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
