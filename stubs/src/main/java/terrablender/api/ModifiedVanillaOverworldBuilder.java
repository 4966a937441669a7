// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder: vanilla's overworld cut down to an ocean and a desert.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

public class ModifiedVanillaOverworldBuilder {
    final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> biomes = new ArrayList<>(List.of(
            Pair.of(Climate.parameters(0.0F, 0.0F, -0.3F, 0.0F, 0.0F, 0.0F, 0.0F), Biomes.OCEAN),
            Pair.of(Climate.parameters(0.8F, 0.0F, 0.3F, 0.0F, 0.0F, 0.0F, 0.0F), Biomes.DESERT)));

    public void replaceBiome(ResourceKey<Biome> original, ResourceKey<Biome> replacement) {
        biomes.replaceAll(point -> point.getSecond().equals(original) ? Pair.of(point.getFirst(), replacement) : point);
    }
}
