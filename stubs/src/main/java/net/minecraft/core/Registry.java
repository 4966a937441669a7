// Stand-in for Minecraft's Registry: ids to values; the first value under an id stays.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/**
 * A repeated id keeps the first value here, where Minecraft throws on a duplicate key.
 */
public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    public T register(Identifier id, Supplier<? extends T> value) { return byId.computeIfAbsent(id, ignored -> value.get()); }
    public T getValue(Identifier id) { return byId.get(id); }
}
