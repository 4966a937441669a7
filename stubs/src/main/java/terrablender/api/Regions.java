// Stand-in for TerraBlender's Regions.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Regions {
    private static final Map<RegionType, Map<Identifier, Region>> REGIONS = new EnumMap<>(RegionType.class);
    public static void register(Region region) {
        REGIONS.computeIfAbsent(region.getType(), type -> new LinkedHashMap<>()).put(region.getName(), region);
    }
    public static List<Region> get(RegionType type) { return List.copyOf(REGIONS.getOrDefault(type, Map.of()).values()); }
}
