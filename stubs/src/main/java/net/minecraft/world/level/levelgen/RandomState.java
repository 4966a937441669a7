// Stand-in for Minecraft's RandomState; the flat generator needs none.
package net.minecraft.world.level.levelgen;

public final class RandomState {
}
