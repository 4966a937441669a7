// Stand-in for Minecraft's SurfaceRules.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * These sources only record their arguments; unlike Minecraft's, they have no codec and cannot be
 * applied to place blocks.
 */
public final class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false);
    public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck(0, true);
    public static RuleSource sequence(RuleSource... rules) { return new SequenceRuleSource(List.of(rules)); }
    public static RuleSource ifTrue(ConditionSource ifTrue, RuleSource thenRun) { return new TestRuleSource(ifTrue, thenRun); }
    public static RuleSource state(BlockState resultState) { return new BlockRuleSource(resultState); }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) { return new BiomeConditionSource(List.of(biomes)); }
    public interface RuleSource {}
    public interface ConditionSource {}
    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {}
    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {}
    public record BlockRuleSource(BlockState resultState) implements RuleSource {}
    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {}

    /** A floor-surface stone depth check; addSurfaceDepth reaches the layers under the top block. */
    public record StoneDepthCheck(int offset, boolean addSurfaceDepth) implements ConditionSource {}
    private SurfaceRules() {}
}
