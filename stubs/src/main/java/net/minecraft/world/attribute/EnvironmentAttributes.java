// Stand-in for Minecraft's EnvironmentAttributes: the overworld sun angle from the day time.
package net.minecraft.world.attribute;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Float> SUN_ANGLE =
            new EnvironmentAttribute<>(level -> Math.floorMod(level.getDayTime() - 6000L, 24000L) * 360.0F / 24000.0F);
    private EnvironmentAttributes() {}
}
