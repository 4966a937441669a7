// Stand-in for Minecraft's DefaultAttributes, filled by the host from EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
    public static void putAll(Map<? extends EntityType<?>, AttributeSupplier> suppliers) { SUPPLIERS.putAll(suppliers); }
    private DefaultAttributes() {}
}
