package com.midelor.worldgen;

import static org.junit.jupiter.api.Assertions.*;


import com.midelor.worldgen.structure.GiantVolcanoPiece;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class WorldgenTest {
    /**
     * JUnit supplies a new temporary directory for each test, so each game starts from an empty
     * world folder.
     */
    @TempDir
    Path world;

    @Test
    void theGiantVolcanoRisesFromFlatGroundWithinItsBox() {
        StandInGame game = StandInGame.start(world);
        Structure volcano = ModStructures.GIANT_VOLCANO_STRUCTURE_TYPE.get().codec().decode(Map.of("biomes", "midelor:midelor"));
        ChunkPos chunk = new ChunkPos(3, -2);
        int x = chunk.getMiddleBlockX(), z = chunk.getMiddleBlockZ();
        // The piece is built here only for its bounding box. The test relies on the structure
        // placing its piece at the chunk's middle column with origin y 64.
        BoundingBox box = new GiantVolcanoPiece(new BlockPos(x, 64, z)).getBoundingBox();
        ServerLevel level = game.overworld();
        floor(level, box);

        game.generateStructure(volcano, chunk, new ChunkGenerator(64));

        assertTrue(level.getBlockState(new BlockPos(x, 64 + 92, z)).is(Blocks.LAVA));
        assertTrue(level.getBlockState(new BlockPos(x, 64 + 91, z)).is(Blocks.LAVA));
        assertTrue(level.getBlockState(new BlockPos(x, 64 + 90, z)).is(Blocks.MAGMA_BLOCK));
        // 67 blocks east of the centre, the slope still stands above y 94.
        assertTrue(level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x + 67, z) > 64 + 30);
        // A column that two cells of a lava flow share is raised once, not twice.
        assertEquals(64 + 33, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x - 89, z - 26));
        // The columns around the piece's box stay empty.
        for (int i = box.minX() - 1; i <= box.maxX() + 1; i++) {
            // j moves in step with i and starts at minZ - 1 when i is minX - 1, so each pass
            // checks one column just outside each side of the box.
            int j = box.minZ() + i - box.minX();
            for (int[] column : new int[][] { { i, box.minZ() - 1 }, { i, box.maxZ() + 1 }, { box.minX() - 1, j }, { box.maxX() + 1, j } }) {
                // A height of Level.MIN_Y means the column holds no block at all, not even floor,
                // because floor was laid only inside the box.
                assertEquals(Level.MIN_Y, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, column[0], column[1]));
            }
        }
    }

    @Test
    void aSavedPieceLoadsBackAndBuildsTheSameBlocks() {
        StandInGame game = StandInGame.start(world);
        GiantVolcanoPiece piece = new GiantVolcanoPiece(new BlockPos(40, 64, -24));
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(game.overworld());
        StructurePiece loaded = ModStructures.GIANT_VOLCANO_PIECE.get().load(context, piece.createTag(context));
        // A second level on the same server, so the loaded piece builds into a world that the
        // original piece never touched.
        ServerLevel fresh = new ServerLevel(game.getServer());

        // The crater's centre, and a lava flow on the slope.
        for (int[] column : new int[][] { { 40, -24 }, { 102, -7 } }) {
            // The shift rounds down: 40 >> 4 = 2 and -24 >> 4 = -2; 102 >> 4 = 6 and -7 >> 4 = -1.
            ChunkPos chunk = new ChunkPos(column[0] >> 4, column[1] >> 4);
            build(piece, game.overworld(), chunk);
            build(loaded, fresh, chunk);
            for (int y = 0; y <= 250; y++) {
                BlockPos pos = new BlockPos(column[0], y, column[1]);
                assertEquals(game.overworld().getBlockState(pos), fresh.getBlockState(pos), pos::toString);
            }
        }
        // Without this check, two levels that were both left empty would also pass the comparison
        // above.
        assertTrue(fresh.getBlockState(new BlockPos(40, 64 + 91, -24)).is(Blocks.LAVA));
    }

    @Test
    void theRegionPlacesTheMidelorBiomeAndItsSurfaceRulesAreAdded() {
        StandInGame.start(world);
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().toString().equals("midelor:overworld")).findFirst().orElseThrow();
        assertEquals(1, region.getWeight());
        List<String> placed = new ArrayList<>();
        // The registry argument is null. The consumer records each biome identifier in the order
        // addBiomes gives it, so the list checks order as well as contents.
        region.addBiomes(null, mapping -> placed.add(mapping.getSecond().identifier().toString()));
        assertEquals(List.of("minecraft:ocean", "midelor:midelor"), placed);

        assertEquals(MideLorSurfaceRules.makeRules(), SurfaceRuleManager.getSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("midelor"));
        assertNotNull(getClass().getResource("/data/midelor/worldgen/biome/midelor.json"));
    }

    /**
     * Covers every x and z of the box, but only at y 63, whatever the box's y range.
     */
    private static void floor(Level level, BoundingBox box) {
        for (int x = box.minX(); x <= box.maxX(); x++) {
            for (int z = box.minZ(); z <= box.maxZ(); z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.BLACKSTONE.defaultBlockState(), 2);
            }
        }
    }

    /**
     * The box spans the whole chunk from Level.MIN_Y to Level.MAX_Y, so postProcess writes only
     * inside this chunk; both levels get the same floor first.
     */
    private static void build(StructurePiece piece, ServerLevel level, ChunkPos chunk) {
        BoundingBox chunkBox = new BoundingBox(chunk.getMinBlockX(), Level.MIN_Y, chunk.getMinBlockZ(), chunk.getMaxBlockX(), Level.MAX_Y, chunk.getMaxBlockZ());
        floor(level, chunkBox);
        piece.postProcess(level, new StructureManager(), new ChunkGenerator(64), level.getRandom(), chunkBox, chunk, BlockPos.ZERO);
    }
}
