// Stand-in for Minecraft's EnvironmentAttribute.
package net.minecraft.world.attribute;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public record EnvironmentAttribute<V>(Function<Level, V> sampler) {}
