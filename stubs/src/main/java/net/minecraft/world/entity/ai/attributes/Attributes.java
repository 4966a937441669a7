// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = holder("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = holder("movement_speed", 0.7);
    public static final Holder<Attribute> ATTACK_DAMAGE = holder("attack_damage", 2.0);

    private static Holder<Attribute> holder(String name, double defaultValue) {
        Attribute attribute = new Attribute(name, defaultValue);
        return () -> attribute;
    }

    private Attributes() {}
}
