package com.midelor.worldgen;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * Surface rules for the midelor biome, added under the "midelor" namespace by MideLorTerraBlender.
 */
public class MideLorSurfaceRules {

    /**
     * In the midelor biome the top block is blackstone and the layers under it are basalt. Outside
     * it, no rule applies and the other rules decide.
     */
    public static SurfaceRules.RuleSource makeRules() {
        // Order matters. UNDER_FLOOR also matches the top block, so ON_FLOOR must come first or
        // the top would be basalt.
        return SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.MIDELOR), SurfaceRules.sequence(
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(Blocks.BLACKSTONE.defaultBlockState())),
                        SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(Blocks.BASALT.defaultBlockState())))));
    }
}
