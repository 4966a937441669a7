// Stand-in for Minecraft's SubmitNodeCollector: keeps each submitted model, texture and order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public record Submission(Model<?> model, Identifier texture, int order) {}
    private final List<Submission> submissions = new ArrayList<>();
    /**
     * Keeps only the model, texture and order, dropping state, pose, light and colour; nothing is
     * drawn.
     */
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture, int lightCoords, int color, int order) {
        submissions.add(new Submission(model, texture, order));
    }
    public List<Submission> getSubmissions() { return submissions; }
}
