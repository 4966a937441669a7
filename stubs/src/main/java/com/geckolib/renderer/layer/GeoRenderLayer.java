// Stand-in for GeckoLib's GeoRenderLayer.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    /**
     * Ignores the renderer, which GeckoLib's layer keeps.
     */
    public GeoRenderLayer(GeoEntityRenderer<?, ?> renderer) {}
}
