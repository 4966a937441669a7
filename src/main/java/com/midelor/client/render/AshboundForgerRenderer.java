/*
 * Renders the ashbound forger as a plain-looking villager. AgeableMobRenderer switches between the
 * adult and baby villager models, getTextureLocation supplies the matching bare skin, and
 * AshboundForgerClothingLayer adds the outfit on top. Each frame the entity is copied into a fresh
 * VillagerRenderState by extractRenderState, which then overwrites two villager-specific fields.
 */
package com.midelor.client.render;

import com.midelor.entity.custom.AshboundForgerEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.npc.BabyVillagerModel;
import net.minecraft.client.model.npc.VillagerModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.resources.Identifier;

public class AshboundForgerRenderer extends AgeableMobRenderer<AshboundForgerEntity, VillagerRenderState, VillagerModel> {
    private static final Identifier VILLAGER_BASE = Identifier.withDefaultNamespace("textures/entity/villager/villager.png");
    private static final Identifier VILLAGER_BABY_BASE = Identifier.withDefaultNamespace("textures/entity/villager/villager_baby.png");

    public AshboundForgerRenderer(EntityRendererProvider.Context context) {
        // The trailing 0.5f is the shadow radius.
        super(
                context,
                new VillagerModel(context.bakeLayer(ModelLayers.VILLAGER)),
                new BabyVillagerModel(context.bakeLayer(ModelLayers.VILLAGER_BABY)),
                0.5f);

        // The clothing layer gets its own freshly baked models. Its baby model comes from the
        // no-hat layer, unlike the base baby model above.
        this.addLayer(new AshboundForgerClothingLayer(this, new VillagerModel(context.bakeLayer(ModelLayers.VILLAGER)),
                new BabyVillagerModel(context.bakeLayer(ModelLayers.VILLAGER_BABY_NO_HAT))));
    }

    @Override
    public Identifier getTextureLocation(VillagerRenderState state) {
        return state.isBaby ? VILLAGER_BABY_BASE : VILLAGER_BASE;
    }

    @Override
    public VillagerRenderState createRenderState() {
        return new VillagerRenderState();
    }

    @Override
    public void extractRenderState(AshboundForgerEntity entity, VillagerRenderState state, float partialTicks) {
        // Super runs first so the two writes below replace anything it set. As a result, every
        // frame carries isUnhappy false and a null villagerData.
        super.extractRenderState(entity, state, partialTicks);
        state.isUnhappy = false;
        state.villagerData = null;
    }
}
