// Stand-in for GeckoLib's GeoRenderLayer.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    protected final GeoEntityRenderer<?, ?> renderer;
    public GeoRenderLayer(GeoEntityRenderer<?, ?> renderer) { this.renderer = renderer; }
    protected Identifier getTextureResource(R renderState) { return renderer.getGeoModel().getTextureResource(renderState); }
}
