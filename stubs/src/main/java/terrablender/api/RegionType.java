// Stand-in for TerraBlender's RegionType.
package terrablender.api;

/**
 * TerraBlender also has NETHER.
 */
public enum RegionType {
    OVERWORLD
}
