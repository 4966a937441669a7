/*
 * A second mod entry point for the client side. Its constructor registers NeoForge's built-in
 * ConfigurationScreen as this mod's config screen, and a static subscriber writes log lines during
 * client setup.
 */
package com.midelor;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Because dist is CLIENT, this class is only built on the client, so the client-only Minecraft and
 * screen classes are never touched on a dedicated server.
 */
@Mod(value = MideLor.MOD_ID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = MideLor.MOD_ID, value = Dist.CLIENT)
public class MideLorClient {
    public MideLorClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent e) {
        MideLor.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Writes the logged-in user's name to the log.
        MideLor.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
