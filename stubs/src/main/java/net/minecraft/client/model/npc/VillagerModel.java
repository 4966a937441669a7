// Stand-in for Minecraft's VillagerModel.
package net.minecraft.client.model.npc;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;

/**
 * Adds nothing, where Minecraft's VillagerModel poses the head.
 */
public class VillagerModel extends EntityModel<VillagerRenderState> {
    public VillagerModel(ModelPart root) { super(root); }
}
