// Stand-in for Minecraft's EnvironmentAttributeSystem.
package net.minecraft.world.attribute;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record EnvironmentAttributeSystem(Level level) {
    /**
     * The position is ignored here; Minecraft samples the attribute at that position.
     */
    public <V> V getValue(EnvironmentAttribute<V> attribute, Vec3 pos) { return attribute.sampler().apply(level); }
}
