// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only two of the game's biome keys.
 */
public final class Biomes {
    public static final ResourceKey<Biome> OCEAN = register("ocean");
    public static final ResourceKey<Biome> DESERT = register("desert");
    private static ResourceKey<Biome> register(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }
    private Biomes() {}
}
