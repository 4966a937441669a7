// Stand-in for Minecraft's Climate: a climate point keeps the values it is given.
package net.minecraft.world.level.biome;

public final class Climate {
    public static ParameterPoint parameters(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    public record ParameterPoint(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness, float offset) {}
    private Climate() {}
}
