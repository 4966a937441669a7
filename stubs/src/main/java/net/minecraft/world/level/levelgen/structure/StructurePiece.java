// Stand-in for Minecraft's StructurePiece: a box built chunk by chunk, saved with it to a CompoundTag.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final BoundingBox boundingBox;
    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) { this.boundingBox = boundingBox; }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        int[] box = tag.getIntArray("BB").orElseThrow();
        this.boundingBox = new BoundingBox(box[0], box[1], box[2], box[3], box[4], box[5]);
    }

    /**
     * Only "BB" is written; Minecraft's piece also saves its type id, generation depth and
     * orientation, which this stub drops.
     */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        BoundingBox b = boundingBox;
        tag.putIntArray("BB", new int[] { b.minX(), b.minY(), b.minZ(), b.maxX(), b.maxY(), b.maxZ() });
        addAdditionalSaveData(context, tag);
        return tag;
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
            RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);
    public BoundingBox getBoundingBox() { return boundingBox; }
}
