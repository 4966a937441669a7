// Stand-in for Minecraft's ChunkGenerator: a flat one, of the surface height it is given.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final int surfaceHeight;

    /** surfaceHeight: the first free block above the ground, as a heightmap gives it. */
    public ChunkGenerator(int surfaceHeight) { this.surfaceHeight = surfaceHeight; }
    /**
     * Ignores every argument, unlike the game.
     */
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return surfaceHeight; }
}
