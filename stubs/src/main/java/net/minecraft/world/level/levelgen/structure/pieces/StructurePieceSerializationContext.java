// Stand-in for Minecraft's StructurePieceSerializationContext; the pieces here need nothing of it.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.server.level.ServerLevel;

public record StructurePieceSerializationContext() {
    public static StructurePieceSerializationContext fromLevel(ServerLevel level) { return new StructurePieceSerializationContext(); }
}
