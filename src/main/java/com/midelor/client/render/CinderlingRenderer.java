/*
 * Draws the cinderling with GeckoLib at its authored scale, using CinderlingModel's files. It
 * stacks GeckoLib's AutoGlowingGeoLayer on top, which renders the texture's glowmask counterpart
 * at full brightness. R leaves the render-state type open to callers.
 */
package com.midelor.client.render;

import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;
import com.midelor.client.model.CinderlingModel;
import com.midelor.entity.custom.CinderlingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class CinderlingRenderer<R extends LivingEntityRenderState & GeoRenderState>
        extends GeoEntityRenderer<CinderlingEntity, R> {

    public CinderlingRenderer(EntityRendererProvider.Context context) {
        super(context, new CinderlingModel());
        withScale(1.0f);
        this.withRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
