// Stand-in for Minecraft's CompoundTag: named values, read back as Optionals.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void putInt(String key, int value) { tags.put(key, value); }
    public Optional<Integer> getInt(String key) { return tags.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty(); }
    /**
     * Copies the array in and out here; Minecraft's tag shares the caller's array.
     */
    public void putIntArray(String key, int[] value) { tags.put(key, value.clone()); }
    public Optional<int[]> getIntArray(String key) {
        return tags.get(key) instanceof int[] value ? Optional.of(value.clone()) : Optional.empty();
    }
}
