// Stand-in for TerraBlender's SurfaceRuleManager.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);
    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    /** Stand-in only (the real one combines them into getNamespacedRules): the rules added for a category. */
    public static Map<String, SurfaceRules.RuleSource> getSurfaceRules(RuleCategory category) {
        return Map.copyOf(RULES.getOrDefault(category, Map.of()));
    }

    public enum RuleCategory {
        OVERWORLD
    }
}
