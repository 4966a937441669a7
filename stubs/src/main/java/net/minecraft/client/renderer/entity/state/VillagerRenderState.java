// Stand-in for Minecraft's VillagerRenderState.
package net.minecraft.client.renderer.entity.state;

import org.jspecify.annotations.Nullable;

public class VillagerRenderState extends LivingEntityRenderState {
    public boolean isUnhappy;
    /**
     * Typed Object here; in Minecraft this field holds VillagerData.
     */
    public @Nullable Object villagerData;
}
