// Stand-in for Minecraft's RandomLookAroundGoal; plain: nothing is drawn, so it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    /**
     * The mob is ignored and the goal never starts, unlike the game, where the mob now and then
     * turns to a random heading.
     */
    public RandomLookAroundGoal(Mob mob) {}

    @Override
    public boolean canUse() { return false; }
}
