/*
 * The call order matters: canUse records doorPos, start opens that door and arms closeTimer, tick
 * counts the timer down, and stop reuses doorPos to shut the door. If closeDoorAfter is false,
 * canContinueToUse is false from the first check, so the goal ends at once and stop leaves the
 * door as it is. A sleeping mob neither starts the goal nor keeps it running.
 */
package com.midelor.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Opens the first closed wooden door within 4 blocks. With closeDoorAfter it shuts the door
 * again about 80 ticks later. No flags are claimed, so it runs next to movement goals.
 */
public class AshboundOpenDoorGoal extends Goal {
    private final Mob mob;
    private final boolean closeDoorAfter;
    /**
     * Starts at BlockPos.ZERO and keeps the last door found. openDoor re-reads the block there and
     * does nothing if it is no longer a door.
     */
    private BlockPos doorPos = BlockPos.ZERO;
    private int closeTimer = 0;

    public AshboundOpenDoorGoal(Mob mob, boolean closeDoorAfter) {
        this.mob = mob;
        this.closeDoorAfter = closeDoorAfter;
        this.setFlags(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean canUse() {
        if (this.mob.isSleeping()) {
            return false;
        }

        BlockPos foundDoor = findNearbyClosedDoor();
        if (foundDoor == null) {
            return false;
        }

        this.doorPos = foundDoor;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Falling asleep cuts the countdown short, and stop still closes the door.
        return !this.mob.isSleeping() && this.closeDoorAfter && this.closeTimer > 0;
    }

    @Override
    public void start() {
        openDoor(true);
        this.closeTimer = 80;
    }

    @Override
    public void tick() {
        if (this.closeTimer > 0) {
            this.closeTimer--;
        }
    }

    @Override
    public void stop() {
        if (this.closeDoorAfter) {
            openDoor(false);
        }
    }

    /**
     * Returns the first match in scan order (x, then y from −1 to 2, then z), not the closest one,
     * or null when none matches.
     */
    private BlockPos findNearbyClosedDoor() {
        BlockPos mobPos = this.mob.blockPosition();

        for (int x = -4; x <= 4; x++) {
            for (int y = -1; y <= 2; y++) {
                for (int z = -4; z <= 4; z++) {
                    BlockPos pos = mobPos.offset(x, y, z);
                    BlockState state = this.mob.level().getBlockState(pos);

                    if (!DoorBlock.isWoodenDoor(state)) {
                        continue;
                    }

                    if (state.getValue(DoorBlock.OPEN)) {
                        continue;
                    }

                    // 16.0 is 4 squared, so the 9×4×9 box is trimmed to doors whose base centre
                    // lies within 4 blocks.
                    if (this.mob.distanceToSqr(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5) > 16.0D) {
                        continue;
                    }

                    return pos;
                }
            }
        }

        return null;
    }

    private void openDoor(boolean open) {
        BlockState state = this.mob.level().getBlockState(this.doorPos);
        if (state.getBlock() instanceof DoorBlock doorBlock) {
            doorBlock.setOpen(this.mob, this.mob.level(), state, this.doorPos, open);
        }
    }
}
