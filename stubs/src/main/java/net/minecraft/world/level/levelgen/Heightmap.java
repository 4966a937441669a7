// Stand-in for Minecraft's Heightmap: every kind is the height above the top block that is not air.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        MOTION_BLOCKING_NO_LEAVES
    }

    private Heightmap() {}
}
