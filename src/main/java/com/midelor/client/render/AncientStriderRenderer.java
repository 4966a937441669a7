/*
 * Draws the ancient strider with GeckoLib, taking geometry, texture and animations from
 * AncientStriderModel. withScale(1.0f) keeps the model at its authored size, and per-frame data
 * uses the plain living-entity render state.
 */
package com.midelor.client.render;

import com.geckolib.renderer.GeoEntityRenderer;
import com.midelor.client.model.AncientStriderModel;
import com.midelor.entity.custom.AncientStriderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class AncientStriderRenderer extends GeoEntityRenderer<AncientStriderEntity, LivingEntityRenderState> {

    public AncientStriderRenderer(EntityRendererProvider.Context context) {
        super(context, new AncientStriderModel());
        withScale(1.0f);
    }
}
