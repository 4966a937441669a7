// Stand-in for Minecraft's MoveToBlockGoal: walks to the nearest valid block in range, as the game does.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int tryTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (nextStartTick > 0) {
            nextStartTick--;
            return false;
        }
        // The game halves this with reducedTickDelay, giving about 100 to 200 ticks.
        nextStartTick = 200 + mob.getRandom().nextInt(200);
        return findNearestBlock();
    }

    @Override
    public boolean canContinueToUse() { return tryTicks >= -1200 && tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }

    @Override
    public void start() {
        moveMobToBlock();
        tryTicks = 0;
    }

    protected void moveMobToBlock() {
        mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speedModifier);
    }
    public double acceptedDistance() { return 1.0; }

    @Override
    public void tick() {
        BlockPos target = blockPos.above();
        reachedTarget = mob.distanceToSqr(target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5) <= acceptedDistance() * acceptedDistance();
        tryTicks += reachedTarget ? -1 : 1;
        if (!reachedTarget && tryTicks % 40 == 0) {
            moveMobToBlock();
        }
    }

    protected boolean isReachedTarget() { return reachedTarget; }

    /**
     * The game takes the first valid block of an outward scan within the mob's home range; this
     * takes the nearest valid one.
     */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos found = null;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    if ((found == null || pos.distSqr(origin) < found.distSqr(origin)) && isValidTarget(mob.level(), pos)) {
                        found = pos;
                    }
                }
            }
        }
        if (found != null) {
            blockPos = found;
        }
        return found != null;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
