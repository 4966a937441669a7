// Stand-in for Minecraft's BabyVillagerModel.
package net.minecraft.client.model.npc;

import net.minecraft.client.model.geom.ModelPart;

public class BabyVillagerModel extends VillagerModel {
    public BabyVillagerModel(ModelPart root) { super(root); }
}
