package com.midelor.worldgen;

import com.midelor.MideLor;

import net.neoforged.bus.api.IEventBus;

/**
 * Has no features to register; it only logs.
 */
public class ModFeatures {
    public static void register(IEventBus modEventBus) {
        // Nothing is attached to the bus. Calling this only writes the log line.
        MideLor.LOGGER.info("Registering features for midelor");
    }
}
