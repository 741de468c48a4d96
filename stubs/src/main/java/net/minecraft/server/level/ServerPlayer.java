// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
  public final List<Component> systemMessages = new ArrayList<>();

  public ServerPlayer(ServerLevel level) { super(level); }

  /**
   * Stored only; Minecraft sends it to the client.
   */
  @Override
  public void sendSystemMessage(Component message) { systemMessages.add(message); }
}
