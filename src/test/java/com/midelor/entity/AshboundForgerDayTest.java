/*
 * Tests the Ashbound Forger's daily routine in an overworld from StandInGame. In work time he
 * walks to a Scorched Forge and looks at it, using the back tile when the front is blocked. In
 * rest time he claims the nearest free bed and leaves it at sunrise. A bed removed while he walks
 * to it stops him, he opens doors and later shuts them, and he cannot be hurt, despawned or bred.
 * Each test lays a 41 by 41 blackstone floor at y 63 and spawns him at (0.5, 64, 0.5).
 */
package com.midelor.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.midelor.block.ModBlocks;
import com.midelor.block.custom.AshboundForgeBlock;
import com.midelor.entity.custom.AshboundForgerEntity;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

class AshboundForgerDayTest {
    /**
     * The forge sits six blocks east of the Forger's spawn point.
     */
    private static final BlockPos FORGE = new BlockPos(6, 64, 0);

    @TempDir
    Path world;

    private ServerLevel level;
    private AshboundForgerEntity forger;

    @BeforeEach
    void setUp() {
        StandInGame game = StandInGame.start(world);
        level = game.overworld();
        // The floor runs from -20 to 20 on both axes, so he has ground to walk on at y 64.
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.BLACKSTONE.defaultBlockState(), 3);
            }
        }
        forger = game.spawn(ModEntities.ASHBOUND_FORGER.get(), 0.5, 64, 0.5);
    }

    /**
     * Advances only the overworld, one level tick per pass.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private void placeForgeFacingWest() {
        // Facing west puts the front tile at (5, 64, 0) and the back tile at (7, 64, 0).
        level.setBlock(FORGE, ModBlocks.SCORCHED_FORGE.get().defaultBlockState().setValue(AshboundForgeBlock.FACING, Direction.WEST), 3);
    }

    private BlockPos placeBed(int x, int z, boolean occupied) {
        // Places a two-block bed with its head at (x, 64, z) and its foot one block east. It
        // returns the head position, which is what getSleepingPos is compared with.
        BlockState bed = Blocks.RED_BED.defaultBlockState().setValue(BedBlock.OCCUPIED, occupied);
        level.setBlock(new BlockPos(x, 64, z), bed.setValue(BedBlock.PART, BedPart.HEAD), 3);
        level.setBlock(new BlockPos(x + 1, 64, z), bed.setValue(BedBlock.PART, BedPart.FOOT), 3);
        return new BlockPos(x, 64, z);
    }

    @Test
    void atWorkTimeHeWalksToTheForgeAndStandsByItsFrontLookingAtIt() {
        // Day time 7000 lies in work time, which the rest-time test shows lasts up to 11999.
        level.setDayTime(7000);
        placeForgeFacingWest();
        tick(100);
        // He stops within 1.5 blocks of the front tile (5, 64, 0), coming from the west.
        assertEquals(new BlockPos(4, 64, 0), forger.blockPosition());
        // He looks at the top centre of the forge block: x 6.5, y 64 + 1, z 0.5.
        assertEquals(new Vec3(6.5, 65, 0.5), forger.getLookControl().getWanted());
        assertFalse(forger.isSleeping());
    }

    @Test
    void aForgeWhoseFrontIsBlockedGivesTheBackTile() {
        level.setDayTime(7000);
        placeForgeFacingWest();
        // Blackstone fills the front tile. Starting him east of the forge means he reaches the
        // back tile from that side.
        level.setBlock(FORGE.relative(Direction.WEST), Blocks.BLACKSTONE.defaultBlockState(), 3);
        forger.setPos(12.5, 64, 0.5);
        tick(100);
        // Within 1.5 blocks of the back tile (7, 64, 0), coming from the east.
        assertEquals(new BlockPos(8, 64, 0), forger.blockPosition());
    }

    @Test
    void atRestTimeHeSleepsInTheNearestFreeBedUntilWorkTimeBegins() {
        // The boundary: 11999 still counts as work and 12000 starts rest.
        level.setDayTime(11999);
        assertTrue(forger.isAshboundWorkTime(), "day time 11999 (sun angle just under 90) is work time");
        level.setDayTime(12000);
        assertTrue(forger.isAshboundRestTime(), "day time 12000 (sunset, sun angle 90) is rest time");
        level.setDayTime(15000);
        // The occupied bed at (-3, 0) is closer to him than the free one at (5, 4), so ending up
        // in the free one shows occupied beds are skipped.
        placeBed(-3, 0, true);
        BlockPos free = placeBed(5, 4, false);
        tick(100);
        assertEquals(Optional.of(free), forger.getSleepingPos());
        // Claiming the bed sets its OCCUPIED flag.
        assertTrue(level.getBlockState(free).getValue(BedBlock.OCCUPIED));

        // One tick moves day time from 23998 to 23999, still rest. The next tick reaches 24000,
        // where he wakes and the bed's flag is cleared.
        level.setDayTime(23998);
        tick(1);
        assertTrue(forger.isSleeping(), "day time 23999 (sun angle just under 270) is rest time");
        tick(1);
        assertFalse(forger.isSleeping(), "day time 24000 (sunrise, sun angle 270) is work time");
        assertFalse(level.getBlockState(free).getValue(BedBlock.OCCUPIED));
    }

    @Test
    void aBedBrokenOnTheWayEndsTheBedGoal() {
        level.setDayTime(15000);
        BlockPos bed = placeBed(12, 0, false);
        // Five ticks are enough for him to start east toward the bed at x 12.
        tick(5);
        double walked = forger.getX();
        assertTrue(walked > 0.5);
        // After the bed is removed, one tick lets the goal end. His x must then stay the same over
        // the next 60 ticks.
        level.setBlock(bed, Blocks.AIR.defaultBlockState(), 3);
        tick(1);
        double stopped = forger.getX();
        tick(60);
        assertEquals(stopped, forger.getX());
        assertFalse(forger.isSleeping());
    }

    @Test
    void heOpensANearbyDoorAndShutsItAbout80TicksLater() {
        level.setDayTime(15000);
        BlockPos door = new BlockPos(2, 64, 2);
        level.setBlock(door, Blocks.OAK_DOOR.defaultBlockState(), 3);
        // The door two blocks away is open after one tick. Moving him 12 blocks south then leaves
        // it to close: it is still open 79 ticks after it was placed and shut by tick 82.
        tick(1);
        assertTrue(level.getBlockState(door).getValue(DoorBlock.OPEN));
        forger.setPos(0.5, 64, 12.5);
        tick(78);
        assertTrue(level.getBlockState(door).getValue(DoorBlock.OPEN));
        tick(3);
        assertFalse(level.getBlockState(door).getValue(DoorBlock.OPEN));
    }

    @Test
    void heIsAnUnharmedPersistentNpcThatFloats() {
        float health = forger.getHealth();
        // hurtServer returns false and health stays the same, so the damage is refused entirely.
        assertFalse(forger.hurtServer(level, level.damageSources().generic(), 10.0F));
        assertEquals(health, forger.getHealth());
        assertTrue(forger.fireImmune());
        // He is not removed even at the large distance value 1000, needs custom persistence, and
        // yields no offspring.
        assertFalse(forger.removeWhenFarAway(1000.0));
        assertTrue(forger.requiresCustomPersistence());
        assertNull(forger.getBreedOffspring(level, forger));
        // canFloat lets his navigation keep him afloat in water.
        assertTrue(forger.getNavigation().canFloat());
    }
}
