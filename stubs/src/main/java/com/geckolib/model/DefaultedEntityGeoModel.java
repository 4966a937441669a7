// Stand-in for GeckoLib's DefaultedEntityGeoModel.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final Identifier modelPath;
    private final Identifier texturePath;

    public DefaultedEntityGeoModel(Identifier assetSubpath) {
        String namespace = assetSubpath.getNamespace();
        String path = assetSubpath.getPath();
        this.modelPath = Identifier.fromNamespaceAndPath(namespace, "entity/" + path);
        this.texturePath = Identifier.fromNamespaceAndPath(namespace, "textures/entity/" + path + ".png");
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) { return modelPath; }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) { return texturePath; }

    @Override
    public Identifier getAnimationResource(T animatable) { return modelPath; }
}
