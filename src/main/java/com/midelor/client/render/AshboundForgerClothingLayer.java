/*
 * Paints the ashbound forger's outfit over the bare villager skin on each frame in two texture
 * passes: first the vanilla plains biome outfit, then the forger's own profession texture from the
 * midelor namespace. It picks the adult or baby model from the render state and draws nothing for
 * an invisible entity. AshboundForgerRenderer bakes a separate set of models for this layer and
 * passes them in.
 */
package com.midelor.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.npc.BabyVillagerModel;
import net.minecraft.client.model.npc.VillagerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.resources.Identifier;

public class AshboundForgerClothingLayer extends RenderLayer<VillagerRenderState, VillagerModel> {
    private static final Identifier PLAINS_TYPE = Identifier.withDefaultNamespace("textures/entity/villager/type/plains.png");
    private static final Identifier ASHBOUND_PROFESSION = Identifier.fromNamespaceAndPath("midelor", "textures/entity/villager/profession/ashbound_forger.png");

    private final VillagerModel adultModel;
    private final BabyVillagerModel babyModel;

    public AshboundForgerClothingLayer(RenderLayerParent<VillagerRenderState, VillagerModel> renderer,
            VillagerModel adultModel,
            BabyVillagerModel babyModel) {
        super(renderer);
        this.adultModel = adultModel;
        this.babyModel = babyModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
            VillagerRenderState state, float yRot, float xRot) {
        // Invisible forgers get no clothing, so the early return skips both passes.
        if (state.isInvisible) {
            return;
        }

        if (state.isBaby) {
            // -1 is an int with every ARGB bit set, which is opaque white, so the textures draw
            // untinted. The two passes differ only in their texture and in the last argument,
            // which is 1 for the type layer and 2 for the profession layer.
            coloredCutoutModelCopyLayerRender(this.babyModel, PLAINS_TYPE, poseStack, submitNodeCollector, lightCoords, state,
                    -1, 1);
            coloredCutoutModelCopyLayerRender(this.babyModel, ASHBOUND_PROFESSION, poseStack, submitNodeCollector, lightCoords,
                    state, -1, 2);
        } else {
            coloredCutoutModelCopyLayerRender(this.adultModel, PLAINS_TYPE, poseStack, submitNodeCollector, lightCoords, state,
                    -1, 1);
            coloredCutoutModelCopyLayerRender(this.adultModel, ASHBOUND_PROFESSION, poseStack, submitNodeCollector, lightCoords,
                    state, -1, 2);
        }
    }
}
