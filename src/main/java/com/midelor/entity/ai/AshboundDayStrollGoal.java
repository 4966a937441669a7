/*
 * Random wandering limited to the forger's work hours. Both checks defer to RandomStrollGoal
 * unless the mob is an AshboundForgerEntity outside isAshboundWorkTime, which blocks a stroll from
 * starting and ends one already running. Any other mob type wanders as a plain RandomStrollGoal.
 */
package com.midelor.entity.ai;

import com.midelor.entity.custom.AshboundForgerEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

public class AshboundDayStrollGoal extends RandomStrollGoal {

    public AshboundDayStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    public boolean canUse() {
        if (this.mob instanceof AshboundForgerEntity forger && !forger.isAshboundWorkTime()) {
            return false;
        }
        return super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        if (this.mob instanceof AshboundForgerEntity forger && !forger.isAshboundWorkTime()) {
            return false;
        }
        return super.canContinueToUse();
    }
}
