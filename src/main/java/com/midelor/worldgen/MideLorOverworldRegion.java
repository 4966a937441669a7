package com.midelor.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * TerraBlender overworld region that places the midelor biome in hot, dry inland climates.
 */
public class MideLorOverworldRegion extends Region {

    public MideLorOverworldRegion(int weight) {
        super(Identifier.fromNamespaceAndPath("midelor", "overworld"), RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Climate.parameters takes depth before weirdness. Depth 0 keeps the biome on the surface.
        this.addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(0.55F, 1.0F),   // temperature: hot
                Climate.Parameter.span(-1.0F, -0.35F), // humidity: dry
                Climate.Parameter.span(-0.11F, 1.0F),  // continentalness: inland
                Climate.Parameter.span(-1.0F, 1.0F),   // erosion
                Climate.Parameter.point(0.0F),         // depth
                Climate.Parameter.span(-1.0F, 1.0F),   // weirdness
                0.0F), ModBiomes.MIDELOR);
    }
}
