// Stand-in for Minecraft's StructureManager: handed to postProcess; nothing here reads it.
package net.minecraft.world.level;

public class StructureManager {
}
