package com.midelor.worldgen.structure;

import com.midelor.worldgen.ModStructures;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * One GiantVolcanoPiece, centred on the middle block of the chunk the structure starts in.
 */
public class GiantVolcanoStructure extends Structure {

    /**
     * simpleCodec reads and writes only the shared structure settings. This structure has no
     * fields of its own.
     */
    public static final MapCodec<GiantVolcanoStructure> CODEC = simpleCodec(GiantVolcanoStructure::new);

    public GiantVolcanoStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        // The middle block is the chunk origin plus 8. Chunk (2, -1) gives x 40 and z -8.
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();
        // The base height is the first free block above the generator's surface, so the cone
        // stands on the ground.
        int y = context.chunkGenerator().getBaseHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                context.heightAccessor(), context.randomState());
        BlockPos center = new BlockPos(x, y, z);
        // A stub is always returned, so placement is limited only by the settings and the
        // structure set.
        return Optional.of(new Structure.GenerationStub(center, builder -> builder.addPiece(new GiantVolcanoPiece(center))));
    }

    @Override
    public StructureType<?> type() {
        // Must be the type this structure is registered under, or it cannot be serialised.
        return ModStructures.GIANT_VOLCANO_STRUCTURE_TYPE.get();
    }
}
