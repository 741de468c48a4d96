/*
 * Client-only entry point: the constructor registers NeoForge's generic configuration screen as
 * the mod's config screen factory. The annotated subscriber's static client-setup listener logs a
 * greeting and the current user's name.
 */
package com.zalrilia.iourusores;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// Iourus Ores client entrypoint and setup
@Mod(value = IourusOres.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = IourusOres.MODID, value = Dist.CLIENT)
public class IourusOresClient {
    public IourusOresClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        IourusOres.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Minecraft.getInstance only exists on the physical client, which is why this class is
        // limited to Dist.CLIENT.
        IourusOres.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
