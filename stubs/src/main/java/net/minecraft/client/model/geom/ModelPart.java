// Stand-in for Minecraft's ModelPart: a baked model part, with no cubes since nothing is drawn.
package net.minecraft.client.model.geom;

public class ModelPart {
}
