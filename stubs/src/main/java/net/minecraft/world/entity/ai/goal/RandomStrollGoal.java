// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a spot up to 10 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    /**
     * The game rolls 1 in 60 here, as it halves the 120-tick interval.
     */
    @Override
    public boolean canUse() { return mob.getRandom().nextInt(120) == 0; }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    @Override
    public void start() {
        mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(21) - 10, mob.getY(),
                mob.getZ() + mob.getRandom().nextInt(21) - 10, speedModifier);
    }

    @Override
    public void stop() { mob.getNavigation().stop(); }
}
