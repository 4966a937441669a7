/*
 * Sends a forger to a nearby scorched forge block during work hours and keeps it standing beside
 * the block, facing it. MoveToBlockGoal finds the forge and stores it in blockPos. This subclass
 * then picks workPos, a free cell next to the forge, and uses it as the real destination for
 * moving, reaching and ticking. workPos is recomputed on every successful canUse and filled in
 * lazily wherever it could still be null.
 */
package com.midelor.entity.ai;

import com.midelor.block.ModBlocks;
import com.midelor.block.custom.AshboundForgeBlock;
import com.midelor.entity.custom.AshboundForgerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class AshboundMoveToForgeGoal extends MoveToBlockGoal {
    /**
     * Derived from the forge's position and facing. It is null until first computed, which the
     * lazy checks below cover.
     */
    private BlockPos workPos;

    public AshboundMoveToForgeGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        super(mob, speedModifier, searchRange);
    }

    @Override
    public boolean canUse() {
        if (this.mob instanceof AshboundForgerEntity forger && !forger.isAshboundWorkTime()) {
            return false;
        }
        // workPos depends on blockPos, so it can only be chosen after super.canUse has found a
        // forge.
        boolean canUse = super.canUse();
        if (canUse) {
            this.workPos = getBestWorkPos();
        }
        return canUse;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.mob instanceof AshboundForgerEntity forger && !forger.isAshboundWorkTime()) {
            return false;
        }
        return super.canContinueToUse();
    }

    @Override
    public double acceptedDistance() {
        return 1.2D;
    }

    @Override
    protected boolean isValidTarget(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).is(ModBlocks.SCORCHED_FORGE);
    }

    @Override
    protected void moveMobToBlock() {
        if (workPos == null) {
            workPos = getBestWorkPos();
        }
        this.mob.getNavigation().moveTo(workPos.getX() + 0.5, workPos.getY(), workPos.getZ() + 0.5, this.speedModifier);
    }

    @Override
    protected boolean isReachedTarget() {
        if (workPos == null) {
            workPos = getBestWorkPos();
        }
        // closerThan compares squared distance against 1.5² = 2.25. The forger therefore counts as
        // arrived in workPos itself or in a neighbouring cell offset along one or two axes
        // (squared distance 1 or 2), but not along all three (squared distance 3).
        return this.mob.blockPosition().closerThan(workPos, 1.5);
    }

    @Override
    public void tick() {
        super.tick();
        if (workPos == null) {
            workPos = getBestWorkPos();
        }
        // Re-issues the path each tick until the forger is within range of workPos, then halts
        // navigation so it stays put while super.tick keeps running.
        if (!this.mob.blockPosition().closerThan(workPos, 1.5)) {
            this.mob.getNavigation().moveTo(workPos.getX() + 0.5, workPos.getY(), workPos.getZ() + 0.5, this.speedModifier);
        } else {
            this.mob.getNavigation().stop();
        }

        // Looks at the top centre of the forge block, one block above its base, turning at most 30
        // degrees per tick on each axis.
        this.mob.getLookControl().setLookAt(
                this.blockPos.getX() + 0.5,
                this.blockPos.getY() + 1.0,
                this.blockPos.getZ() + 0.5,
                30.0f,
                30.0f);
    }

    /**
     * Tries the front first, then the back, then the counter-clockwise side, then the clockwise
     * side. For example, a forge facing NORTH at (0,64,0) tries (0,64,-1), (0,64,1), (-1,64,0) and
     * (1,64,0). A block without FACING is treated as facing NORTH.
     */
    private BlockPos getBestWorkPos() {
        BlockState forgeState = this.mob.level().getBlockState(this.blockPos);
        Direction facing = Direction.NORTH;
        if (forgeState.hasProperty(AshboundForgeBlock.FACING)) {
            facing = forgeState.getValue(AshboundForgeBlock.FACING);
        }

        // Try front (the side the forge faces)
        BlockPos frontPos = this.blockPos.relative(facing);
        if (canStandAt(frontPos)) {
            return frontPos;
        }

        // Try back (opposite the facing)
        BlockPos backPos = this.blockPos.relative(facing.getOpposite());
        if (canStandAt(backPos)) {
            return backPos;
        }

        // Try Sides
        BlockPos leftPos = this.blockPos.relative(facing.getCounterClockWise());
        if (canStandAt(leftPos)) {
            return leftPos;
        }

        BlockPos rightPos = this.blockPos.relative(facing.getClockWise());
        if (canStandAt(rightPos)) {
            return rightPos;
        }

        // Fall back to the front even if it isn't free
        return frontPos;
    }

    /**
     * A cell counts as standable when it is air and the block below it is not air; headroom above
     * the cell is not checked.
     */
    private boolean canStandAt(BlockPos pos) {
        return this.mob.level().getBlockState(pos).isAir() &&
                !this.mob.level().getBlockState(pos.below()).isAir();
    }
}
