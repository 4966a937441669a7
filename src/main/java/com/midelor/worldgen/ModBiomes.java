package com.midelor.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class ModBiomes {
    /**
     * Key only. The biome's contents come from data under the "midelor:midelor" id, and
     * this key must match that id.
     */
    public static final ResourceKey<Biome> MIDELOR =
            ResourceKey.create(Registries.BIOME,
                    Identifier.fromNamespaceAndPath("midelor", "midelor"));

    private ModBiomes() {}
}
