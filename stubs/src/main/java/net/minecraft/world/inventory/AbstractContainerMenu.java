// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

/**
 * Empty here; the game's menu holds slots and syncs them.
 */
public abstract class AbstractContainerMenu {}
