package com.midelor.worldgen;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public class MideLorTerraBlender {

    public static void register() {
        // The argument 1 is the region weight passed to the region constructor.
        Regions.register(new MideLorOverworldRegion(1));
        // Surface rules are added under the "midelor" namespace for overworld generation.
        SurfaceRuleManager.addSurfaceRules(
                SurfaceRuleManager.RuleCategory.OVERWORLD,
                "midelor",
                MideLorSurfaceRules.makeRules()
        );
    }
}
