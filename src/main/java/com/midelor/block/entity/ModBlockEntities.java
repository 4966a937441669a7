/*
 * Writes a log message and registers nothing on the event bus it receives.
 */
package com.midelor.block.entity;

import com.midelor.MideLor;

import net.neoforged.bus.api.IEventBus;

public class ModBlockEntities {
    public static void register(IEventBus modEventBus) {
        MideLor.LOGGER.info("Registering block entities for midelor");
    }
}
