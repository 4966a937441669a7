// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
    protected final ModelPart root;
    protected Model(ModelPart root) { this.root = root; }
    public final ModelPart root() { return root; }
}
