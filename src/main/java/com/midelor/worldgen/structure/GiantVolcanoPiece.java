/*
 * Builds one large volcano structure piece around a stored center, one chunk at a time.
 * postProcess clips the piece's bounds to the chunk's writable box and then runs four passes in a
 * fixed order: the cone body, the crater carve, the lava pool and the radial lava flows. Each
 * later pass overwrites blocks placed by the earlier ones. Heights and block choices come from
 * deterministic hashes of coordinates rather than the passed RandomSource, so neighbouring chunks
 * compute the same shape for the same column. The center is written to NBT and read back, so a
 * reloaded piece rebuilds identically.
 */
package com.midelor.worldgen.structure;

import com.midelor.worldgen.ModStructures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public class GiantVolcanoPiece extends StructurePiece {

    /**
     * Horizontal cone radius in blocks; buildVolcanoBody skips any column farther than this from
     * the center.
     */
    private static final int RADIUS = 135;
    /**
     * Peak of the radial profile above centerY, before noise, crater lowering and rim are applied.
     */
    private static final int HEIGHT = 120;
    private static final int CRATER_RADIUS = 26;
    /**
     * Crater floor sits at centerY + HEIGHT - CRATER_DEPTH, which is centerY + 90 with these
     * values.
     */
    private static final int CRATER_DEPTH = 30;
    private static final int LAVA_POOL_R = 15; // main magma lake size inside crater
    /**
     * Width of the outer ring in which the cone height is interpolated down to the existing
     * ground.
     */
    private static final int BLEND_ZONE = 34; // blend volcano edge into terrain
    /**
     * Number of radial flows, spaced evenly around the cone.
     */
    private static final int FLOW_COUNT = 6;

    private final int centerX;
    private final int centerY;
    private final int centerZ;

    public GiantVolcanoPiece(BlockPos center) {
        // Generation depth 0; the bounding box is fixed from the center at construction.
        super(ModStructures.GIANT_VOLCANO_PIECE.get(), 0, makeBoundingBox(center));
        this.centerX = center.getX();
        this.centerY = center.getY();
        this.centerZ = center.getZ();
    }

    public GiantVolcanoPiece(StructurePieceSerializationContext context, CompoundTag tag) {
        super(ModStructures.GIANT_VOLCANO_PIECE.get(), tag);
        // Missing keys fall back to 0, 64 and 0, so a tag without them yields a volcano near the
        // origin.
        this.centerX = tag.getInt("CenterX").orElse(0);
        this.centerY = tag.getInt("CenterY").orElse(64);
        this.centerZ = tag.getInt("CenterZ").orElse(0);
    }

    private static BoundingBox makeBoundingBox(BlockPos center) {
        // Padded 16 blocks past RADIUS horizontally; vertically it spans 40 below center to HEIGHT
        // + 55 above, e.g. center y 64 gives 24 to 239.
        return new BoundingBox(
                center.getX() - RADIUS - 16,
                center.getY() - 40,
                center.getZ() - RADIUS - 16,
                center.getX() + RADIUS + 16,
                center.getY() + HEIGHT + 55,
                center.getZ() + RADIUS + 16
        );
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        // Key names must match those read in the tag constructor.
        tag.putInt("CenterX", centerX);
        tag.putInt("CenterY", centerY);
        tag.putInt("CenterZ", centerZ);
    }

    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
        final BoundingBox pieceBox = this.getBoundingBox();
        // Only x and z are clipped here; y is not, so every pass still checks box.isInside before
        // writing.
        int minX = Math.max(box.minX(), pieceBox.minX());
        int maxX = Math.min(box.maxX(), pieceBox.maxX());
        int minZ = Math.max(box.minZ(), pieceBox.minZ());
        int maxZ = Math.min(box.maxZ(), pieceBox.maxZ());

        // Order matters: the crater carve removes cone blocks, the pool is laid on the carved
        // floor, and the flows read the heightmap after the cone exists.
        buildVolcanoBody(level, box, minX, maxX, minZ, maxZ);
        carveCrater(level, box, minX, maxX, minZ, maxZ);
        addLavaPool(level, box, minX, maxX, minZ, maxZ);
        addLavaFlows(level, box, minX, maxX, minZ, maxZ);
    }

    private void buildVolcanoBody(WorldGenLevel level, BoundingBox box, int minX, int maxX, int minZ, int maxZ) {
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                double dist = distFromCenter(x, z);
                if (dist > RADIUS) continue;

                // Ground height is read before this column is filled, so it reflects the terrain
                // beneath the volcano.
                int groundY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
                int volcHeight = getVolcanoHeight(x, z, dist);
                if (volcHeight <= 0) continue;

                int targetY = centerY + volcHeight;

                // Blend outer edge to avoid hard chunk clipping.
                double edgeT = (RADIUS - dist) / BLEND_ZONE; // 1 at inner, 0 at outer
                // Example: at dist 120, edgeT = 15/34 ≈ 0.44, so targetY lies 44% of the way from
                // ground to cone height; at dist 101 or less no blending happens.
                if (edgeT < 1.0) {
                    edgeT = Math.max(0.0, edgeT);
                    targetY = groundY + (int) ((targetY - groundY) * edgeT);
                }
                // Columns where the cone would not rise above the ground are left untouched rather
                // than dug down.
                if (targetY <= groundY) continue;

                // Filling starts 12 blocks below ground so the cone has a base under uneven
                // terrain.
                int startY = Math.max(box.minY(), groundY - 12);
                for (int y = startY; y <= targetY; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!box.isInside(pos)) continue;
                    // Deep fill is plain blackstone; only the last few blocks near and above
                    // ground use the mixed cone palette, and isSurface marks only the top block.
                    if (y < groundY - 3) {
                        level.setBlock(pos, Blocks.BLACKSTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else {
                        boolean isSurface = (y == targetY);
                        level.setBlock(pos, pickConeBlock(x, y, z, dist, isSurface), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }

    private void carveCrater(WorldGenLevel level, BoundingBox box, int minX, int maxX, int minZ, int maxZ) {
        int floorY = centerY + HEIGHT - CRATER_DEPTH;
        // The air carve reaches 24 above the profile peak, high enough to clear the rim and noise
        // above the crater.
        int airTopY = centerY + HEIGHT + 24;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                double dist = distFromCenter(x, z);
                // Carving reaches 10 blocks past CRATER_RADIUS, i.e. 36 blocks out.
                double edgeR = CRATER_RADIUS + 10.0;
                if (dist > edgeR) continue;

                // Bowl carve: shallow near edges, deeper toward center.
                double bowl = dist / edgeR;
                // The floor rises with the square of the distance: at dist 18, bowl = 0.5 and the
                // floor is 3 above floorY; at dist 36 it is 15 above.
                int thisFloor = floorY + (int) (bowl * bowl * 15.0);

                // Remove crater volume.
                for (int y = thisFloor + 1; y <= airTopY; y++) {
                    // Every block in the range becomes air, whether it came from the cone or from
                    // the terrain.
                    BlockPos pos = new BlockPos(x, y, z);
                    if (box.isInside(pos)) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }

                // Add a few layers of crater floor below the carved area.
                for (int y = thisFloor - 4; y <= thisFloor; y++) {
                    // Five floor layers, from thisFloor - 4 up to thisFloor, replace whatever was
                    // there.
                    BlockPos pos = new BlockPos(x, y, z);
                    if (box.isInside(pos)) {
                        level.setBlock(pos, pickCraterFloorBlock(x, y, z, dist), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }

    private void addLavaPool(WorldGenLevel level, BoundingBox box, int minX, int maxX, int minZ, int maxZ) {
        // Uses the same flat floorY as carveCrater, not the bowl floor. Inside dist 15 the bowl
        // adds at most 2, so lava at floorY + 1 and + 2 overwrites the top floor layers.
        int floorY = centerY + HEIGHT - CRATER_DEPTH;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                double dist = distFromCenter(x, z);
                if (dist <= LAVA_POOL_R) {
                    placeIfInside(level, box, new BlockPos(x, floorY + 2, z), Blocks.LAVA.defaultBlockState());
                    placeIfInside(level, box, new BlockPos(x, floorY + 1, z), Blocks.LAVA.defaultBlockState());
                    placeIfInside(level, box, new BlockPos(x, floorY, z), Blocks.MAGMA_BLOCK.defaultBlockState());
                    placeIfInside(level, box, new BlockPos(x, floorY - 1, z), Blocks.BLACKSTONE.defaultBlockState());
                } else if (dist <= LAVA_POOL_R + 2) {
                    // The ring from 15 to 17 blocks gets an obsidian lip with magma below it.
                    placeIfInside(level, box, new BlockPos(x, floorY + 1, z), Blocks.OBSIDIAN.defaultBlockState());
                    placeIfInside(level, box, new BlockPos(x, floorY, z), Blocks.MAGMA_BLOCK.defaultBlockState());
                }
            }
        }
    }

    private void addLavaFlows(WorldGenLevel level, BoundingBox box, int minX, int maxX, int minZ, int maxZ) {
        // 60 degrees apart; the 0.27 rad offset rotates the whole set of flows.
        double angleStep = (Math.PI * 2.0) / FLOW_COUNT;
        // Caches the surface height per column (y fixed at 0) for this call. Cells revisited by
        // overlapping widths or branches then use the first reading, not the raised height.
        Map<BlockPos, Integer> surfaceY = new HashMap<>();
        for (int fi = 0; fi < FLOW_COUNT; fi++) {
            double angle = (fi * angleStep) + 0.27;
            double perpAngle = angle + (Math.PI / 2.0);

            // Flows run from just outside the crater carve (36) to 12 blocks short of the edge
            // (123, exclusive).
            int startStep = CRATER_RADIUS + 10;
            int endStep = RADIUS - 12;

            for (int step = startStep; step < endStep; step++) {
                double progress = (double) (step - startStep) / (endStep - startStep);
                // Half-width grows from 1 at the start to 3 near the end (1 + 2.5 truncated), so
                // the flow widens from 3 to 7 blocks.
                int half = Math.max(1, (int) (1.0 + progress * 2.5));
                // Meander lies in [-3, 3]; scaled by 0.25, it shifts the cross-section by at most
                // 0.75 blocks.
                int meander = roughnessAt((step * 17) + (fi * 293), (step * 7) + (fi * 137), 3);

                for (int w = -half; w <= half; w++) {
                    double wOffset = w + (meander * 0.25);
                    int x = centerX + (int) (Math.cos(angle) * step + Math.cos(perpAngle) * wOffset);
                    int z = centerZ + (int) (Math.sin(angle) * step + Math.sin(perpAngle) * wOffset);
                    // Cells outside this chunk's columns are skipped; their own chunk draws them
                    // from the same deterministic path.
                    if (x < minX || x > maxX || z < minZ || z > maxZ) continue;

                    // The heightmap is read after the cone is built, so flows follow the new
                    // slope. It is read once a column, so a column that two cells share is not
                    // raised twice. The block at the reported height is replaced, and one is
                    // placed above it.
                    int y = surfaceY.computeIfAbsent(new BlockPos(x, 0, z), c -> level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z));
                    // Outer edge cells get obsidian topped with blackstone; cells with |w| ≤ 1
                    // form a lava core over magma; with half = 3, the |w| = 2 cells are basalt.
                    if (Math.abs(w) == half) {
                        placeIfInside(level, box, new BlockPos(x, y, z), Blocks.OBSIDIAN.defaultBlockState());
                        placeIfInside(level, box, new BlockPos(x, y + 1, z), Blocks.BLACKSTONE.defaultBlockState());
                    } else if (Math.abs(w) <= 1) {
                        placeIfInside(level, box, new BlockPos(x, y - 1, z), Blocks.BLACKSTONE.defaultBlockState());
                        placeIfInside(level, box, new BlockPos(x, y, z), Blocks.MAGMA_BLOCK.defaultBlockState());
                        placeIfInside(level, box, new BlockPos(x, y + 1, z), Blocks.LAVA.defaultBlockState());
                    } else {
                        placeIfInside(level, box, new BlockPos(x, y, z), Blocks.BASALT.defaultBlockState());
                    }
                }

                // Branching side streams.
                if (step % 9 == (fi % 9) && half >= 2) {
                    // A roughness of 0 counts as positive, so the side is +1 in two of three hash
                    // outcomes.
                    double side = roughnessAt(step + fi * 50, step - fi * 30, 1) >= 0 ? 1.0 : -1.0;
                    int ox = centerX + (int) (Math.cos(angle) * step + Math.cos(perpAngle) * (half + 1) * side);
                    int oz = centerZ + (int) (Math.sin(angle) * step + Math.sin(perpAngle) * (half + 1) * side);
                    // This continue only skips the branch; the main flow cells for this step are
                    // already placed.
                    if (ox < minX || ox > maxX || oz < minZ || oz > maxZ) continue;
                    int oy = surfaceY.computeIfAbsent(new BlockPos(ox, 0, oz), c -> level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, ox, oz));
                    placeIfInside(level, box, new BlockPos(ox, oy, oz), Blocks.MAGMA_BLOCK.defaultBlockState());
                    placeIfInside(level, box, new BlockPos(ox, oy + 1, oz), Blocks.LAVA.defaultBlockState());
                }
            }
        }
    }

    /**
     * Terrain profile:
     * - convex lower cone
     * - flatter upper slope
     * - rim shoulder
     * - crater depression
     */
    private int getVolcanoHeight(int x, int z, double distance) {
        // Normalised distance: 0 at the center, 1 at RADIUS.
        double n = distance / RADIUS; // 0 center, 1 edge
        double profile;
        if (n < 0.50) {
            // Lower cone: start high and bulge outward.
            double t = n / 0.50;
            // At n = 0 the profile is 1.0 (height 120); at n = 0.5 it falls to 0.48 (about 57).
            profile = 1.0 - 0.52 * Math.pow(t, 1.6);
        } else {
            // Upper slope: flatter and descending.
            double t = (n - 0.50) / 0.50;
            // Starts at 0.48, matching the lower segment at n = 0.5, and reaches 0 at the edge.
            profile = 0.48 * Math.pow(1.0 - t, 1.15);
        }

        int height = (int) (HEIGHT * profile);
        // Three noise scales add up to ±18; the integer division makes the coarser terms step
        // every 9 or 3 blocks.
        height += roughnessAt(x / 9, z / 9, 11);
        height += roughnessAt(x / 3, z / 3, 5);
        height += roughnessAt(x, z, 2);

        // Keep crater area lowered smoothly.
        if (distance < CRATER_RADIUS + 22) {
            // Example: at distance 24, blend = 0.5 and 0.5^0.65 ≈ 0.64, so 19 is subtracted; at
            // distance 0 the full 30 is.
            double blend = 1.0 - Math.min(1.0, distance / (CRATER_RADIUS + 22.0));
            height -= (int) (CRATER_DEPTH * Math.pow(blend, 0.65));
        }

        // Raised crater rim band.
        if (distance >= CRATER_RADIUS - 2 && distance <= CRATER_RADIUS + 16) {
            double rimMid = CRATER_RADIUS + 7.0;
            // Triangular bump peaking at distance 33 (+28) and falling to 0 at 24 and 42, plus ±10
            // of noise.
            double rimShape = Math.max(0.0, 1.0 - (Math.abs(distance - rimMid) / 9.0));
            height += (int) (28.0 * rimShape);
            height += roughnessAt(x + 91, z - 37, 10);
        }

        // Negative results clamp to 0, which buildVolcanoBody treats as no cone.
        return Math.max(0, height);
    }

    private BlockState pickConeBlock(int x, int y, int z, double distance, boolean isSurface) {
        // Roll is 0 to 99, so each threshold gap is a percentage, e.g. 55% tuff on the central
        // surface.
        int roll = seededRoll(x, y, z, 100);
        double n = distance / RADIUS;

        if (isSurface && n < 0.15) {
            if (roll < 55) return Blocks.TUFF.defaultBlockState();
            if (roll < 80) return Blocks.BASALT.defaultBlockState();
            return Blocks.BLACKSTONE.defaultBlockState();
        }
        if (n < 0.30) {
            if (roll < 46) return Blocks.BASALT.defaultBlockState();
            if (roll < 72) return Blocks.BLACKSTONE.defaultBlockState();
            if (roll < 87) return Blocks.TUFF.defaultBlockState();
            if (roll < 96) return Blocks.MAGMA_BLOCK.defaultBlockState();
            return Blocks.OBSIDIAN.defaultBlockState();
        }
        if (n < 0.65) {
            if (roll < 58) return Blocks.BLACKSTONE.defaultBlockState();
            if (roll < 82) return Blocks.BASALT.defaultBlockState();
            if (roll < 94) return Blocks.TUFF.defaultBlockState();
            return Blocks.MAGMA_BLOCK.defaultBlockState();
        }

        if (roll < 60) return Blocks.BLACKSTONE.defaultBlockState();
        if (roll < 85) return Blocks.BASALT.defaultBlockState();
        if (roll < 96) return Blocks.TUFF.defaultBlockState();
        return Blocks.GRAVEL.defaultBlockState();
    }

    private BlockState pickCraterFloorBlock(int x, int y, int z, double dist) {
        int roll = seededRoll(x, y, z, 100);
        // Floor cells inside 13 blocks use a magma-heavier mix.
        boolean center = dist < (LAVA_POOL_R - 2);
        if (center) {
            if (roll < 35) return Blocks.MAGMA_BLOCK.defaultBlockState();
            if (roll < 62) return Blocks.BASALT.defaultBlockState();
            if (roll < 84) return Blocks.BLACKSTONE.defaultBlockState();
            if (roll < 94) return Blocks.OBSIDIAN.defaultBlockState();
            return Blocks.TUFF.defaultBlockState();
        }
        if (roll < 42) return Blocks.BASALT.defaultBlockState();
        if (roll < 74) return Blocks.BLACKSTONE.defaultBlockState();
        if (roll < 88) return Blocks.MAGMA_BLOCK.defaultBlockState();
        if (roll < 96) return Blocks.TUFF.defaultBlockState();
        return Blocks.OBSIDIAN.defaultBlockState();
    }

    private int roughnessAt(int x, int z, int range) {
        // Depends only on its arguments, so the same inputs give the same offset in every chunk.
        long h = (x * 341873128712L) + (z * 132897987541L) + 918273645L;
        h ^= (h >> 13);
        h *= 1274126177L;
        h ^= (h >> 16);
        // floorMod keeps the result non-negative for negative h; e.g. range 3 maps to 0..6, then
        // shifts to -3..3.
        return Math.floorMod(h, range * 2 + 1) - range;
    }

    private static int hash2(int x, int z) {
        long h = (x * 341873128712L) + (z * 132897987541L) + 918273645L;
        h ^= (h >> 13);
        h *= 1274126177L;
        h ^= (h >> 16);
        // Masking the sign bit yields a non-negative int.
        return (int) (h & 0x7fffffffL);
    }

    private int seededRoll(int x, int y, int z, int mod) {
        long h = (x * 73428767L) + (y * 91227153L) + (z * 4382893L);
        h ^= (h >> 12);
        h *= 1664525L;
        h ^= (h >> 16);
        // Result lies in 0 to mod - 1, and y takes part, so stacked blocks vary.
        return Math.floorMod(h, mod);
    }

    private double distFromCenter(int x, int z) {
        double dx = x - centerX;
        double dz = z - centerZ;
        // Horizontal distance only; y plays no part.
        return Math.sqrt(dx * dx + dz * dz);
    }

    private static void placeIfInside(WorldGenLevel level, BoundingBox box, BlockPos pos, BlockState state) {
        // Writes outside the chunk box are dropped.
        if (box.isInside(pos)) {
            level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        }
    }

}
