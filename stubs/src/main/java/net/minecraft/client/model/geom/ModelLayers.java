// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/**
 * Only three villager layers; Minecraft declares many more.
 */
public final class ModelLayers {
    public static final ModelLayerLocation VILLAGER = register("villager");
    public static final ModelLayerLocation VILLAGER_BABY = register("villager_baby");
    public static final ModelLayerLocation VILLAGER_BABY_NO_HAT = register("villager_baby_no_hat");
    private static ModelLayerLocation register(String name) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(name), "main");
    }
    private ModelLayers() {}
}
