// Stand-in for GeckoLib's GeoEntityRenderer: fails when a file is missing where GeckoLib looks.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.layer.GeoRenderLayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable, R extends EntityRenderState> extends EntityRenderer<T, R> {
    protected final List<GeoRenderLayer<T, Void, R>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected float scale = 1;

    /**
     * Unlike GeckoLib's constructor, this one resolves the model, texture and animation paths,
     * with null as the animatable, and throws if a file is absent from the classpath.
     */
    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
        R state = createRenderState();
        for (String file : List.of(asset(model.getModelResource(state), "geckolib/models/", ".geo.json"), asset(model.getTextureResource(state), "", ""),
                asset(model.getAnimationResource(null), "geckolib/animations/", ".animation.json"))) {
            if (GeoEntityRenderer.class.getClassLoader().getResource(file) == null) {
                throw new IllegalStateException("Unable to find file: " + file);
            }
        }
    }

    private static String asset(Identifier id, String folder, String suffix) { return "assets/" + id.getNamespace() + "/" + folder + id.getPath() + suffix; }
    public GeoModel<T> getGeoModel() { return model; }
    public List<GeoRenderLayer<T, Void, R>> getRenderLayers() { return renderLayers; }

    public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    /**
     * Nothing is drawn, since submit stays empty, so the layers and scale are stored but never
     * used.
     */
    public GeoEntityRenderer<T, R> withScale(float scale) {
        this.scale = scale;
        return this;
    }

    /** Both of the mod's GeckoLib entities are living. */
    @Override
    @SuppressWarnings("unchecked")
    public R createRenderState() { return (R) new LivingEntityRenderState(); }
}
