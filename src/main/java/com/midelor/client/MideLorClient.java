/*
 * Links entity renderers on the client. The MideLor constructor calls register only when running
 * on the client. It adds a listener, and when the RegisterRenderers event fires, the listener maps
 * each of the three mod entity types to its renderer constructor.
 */
package com.midelor.client;

import com.midelor.MideLor;
import com.midelor.client.render.AncientStriderRenderer;
import com.midelor.client.render.AshboundForgerRenderer;
import com.midelor.client.render.CinderlingRenderer;
import com.midelor.entity.ModEntities;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class MideLorClient {

    public static void register(IEventBus modEventBus) {
        MideLor.LOGGER.info("[THE SCORCHED CLIENT] Client register() called");
        modEventBus.addListener(MideLorClient::registerEntityRenderers);
    }

    private static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        MideLor.LOGGER.info("[THE SCORCHED CLIENT] Registering entity renderers");
        // The entity types are looked up with get() inside the event, after entity registration
        // has filled them in.
        event.registerEntityRenderer(ModEntities.CINDERLING.get(), CinderlingRenderer::new);
        event.registerEntityRenderer(ModEntities.ANCIENT_STRIDER.get(), AncientStriderRenderer::new);
        event.registerEntityRenderer(ModEntities.ASHBOUND_FORGER.get(), AshboundForgerRenderer::new);
    }
}
