/*
 * Defines a TerraBlender overworld region named "midelor:overworld". Its biome layout copies the
 * vanilla overworld, except that each climate point vanilla gives to the desert is mapped to
 * ModBiomes.MIDELOR instead. The weight passed to the constructor sets how often this region is
 * chosen compared with other regions.
 */
package com.midelor.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * TerraBlender overworld region: vanilla's overworld biomes, with the midelor biome where the desert would be.
 */
public class MideLorOverworldRegion extends Region {

    public MideLorOverworldRegion(int weight) {
        super(Identifier.fromNamespaceAndPath("midelor", "overworld"), RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        this.addModifiedVanillaOverworldBiomes(mapper, builder -> builder.replaceBiome(Biomes.DESERT, ModBiomes.MIDELOR));
    }
}
