/*
 * Walks a forger to the nearest free bed head during its rest time and puts it to sleep there.
 * canUse limits how often the block scan runs with a cooldown and stores the bed it finds in
 * targetBed. start and tick steer navigation toward that bed and start sleep once the forger is
 * close. The goal ends when rest time ends, the forger is asleep, or the bed is gone or taken, and
 * stop clears targetBed so the next activation searches again. Only the MOVE flag is claimed.
 */
package com.midelor.entity.ai;

import com.midelor.entity.custom.AshboundForgerEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

import org.jspecify.annotations.Nullable;

public class AshboundMoveToBedGoal extends Goal {
    private final AshboundForgerEntity forger;
    private final double speedModifier;
    private final int searchRange;
    private @Nullable BlockPos targetBed;
    /**
     * Counts down by one on each canUse call that passes the rest-time check. Starting at 0 lets
     * the first such call search at once.
     */
    private int searchCooldown = 0;

    public AshboundMoveToBedGoal(AshboundForgerEntity forger, double speedModifier, int searchRange) {
        this.forger = forger;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!this.forger.isAshboundRestTime() || this.forger.isSleeping()) {
            return false;
        }

        // Decrement, then test. After a search sets 40, the next calls bring it to 39, 38 … 1 and
        // return false, and the 40th call reaches 0 and searches again, whether or not the last
        // search found a bed.
        if (--this.searchCooldown > 0) {
            return false;
        }

        this.searchCooldown = 40;
        this.targetBed = this.findBedHead();
        return this.targetBed != null;
    }

    @Override
    public boolean canContinueToUse() {
        if (!this.forger.isAshboundRestTime() || this.forger.isSleeping()) {
            return false;
        }

        if (this.targetBed == null) {
            return false;
        }

        BlockState state = this.forger.level().getBlockState(this.targetBed);
        // A bed that was replaced or became occupied on the way ends the goal, and stop then
        // clears targetBed.
        return state.getBlock() instanceof BedBlock && !state.getValue(BedBlock.OCCUPIED);
    }

    @Override
    public void start() {
        this.navigateToBed();
    }

    @Override
    public void tick() {
        if (this.targetBed == null) {
            return;
        }

        // Distance is measured to the bed's horizontal centre at its floor height.
        double distanceSq = this.forger.distanceToSqr(this.targetBed.getX() + 0.5,
                this.targetBed.getY(),
                this.targetBed.getZ() + 0.5);

        // 6.25 is 2.5 squared, so sleep starts within 2.5 blocks. Once the forger is asleep,
        // canContinueToUse returns false and stop runs.
        if (distanceSq <= 6.25D) {
            this.forger.getNavigation().stop();
            this.forger.startSleeping(this.targetBed);
            return;
        }

        // Re-issues the path when navigation has finished or given up before the forger got close
        // enough.
        if (this.forger.getNavigation().isDone()) {
            this.navigateToBed();
        }
    }

    @Override
    public void stop() {
        this.targetBed = null;
        this.forger.getNavigation().stop();
    }

    private void navigateToBed() {
        if (this.targetBed == null) {
            return;
        }

        this.forger.getNavigation().moveTo(this.targetBed.getX() + 0.5,
                this.targetBed.getY(),
                this.targetBed.getZ() + 0.5,
                this.speedModifier);
    }

    /**
     * Scans a box of searchRange blocks each way horizontally and seven layers vertically (y −3 to
     * +3), so searchRange 8 reads 17×7×17 = 2023 block states. Only head halves of unoccupied
     * BedBlocks count, and the closest by squared distance wins. On ties the earlier-scanned bed
     * stays because of the strict <. Returns null when no bed qualifies.
     */
    private @Nullable BlockPos findBedHead() {
        BlockPos origin = this.forger.blockPosition();
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (int x = -this.searchRange; x <= this.searchRange; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -this.searchRange; z <= this.searchRange; z++) {
                    BlockPos pos = origin.offset(x, y, z);
                    BlockState state = this.forger.level().getBlockState(pos);

                    if (!state.is(BlockTags.BEDS)) {
                        continue;
                    }

                    // The tag check alone is not enough, because PART and OCCUPIED are read below
                    // and getValue needs a state that has those properties.
                    if (!(state.getBlock() instanceof BedBlock)) {
                        continue;
                    }

                    if (state.getValue(BedBlock.PART) != BedPart.HEAD) {
                        continue;
                    }

                    if (state.getValue(BedBlock.OCCUPIED)) {
                        continue;
                    }

                    double dist = this.forger.distanceToSqr(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    if (dist < nearestDist) {
                        nearestDist = dist;
                        nearest = pos;
                    }
                }
            }
        }

        return nearest;
    }
}
