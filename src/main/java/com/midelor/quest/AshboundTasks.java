/*
 * Defines a fixed, ordered chain of six quest steps, each pairing an id string, an item, a
 * required count, a title and a flavour text. Callers use a step's position in the list as the
 * player's progress. The lookup helpers treat any index past the last step as a finished chain.
 */
package com.midelor.quest;

import com.midelor.item.ModItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;

public class AshboundTasks {
    /**
     * List order is quest order, and List.of makes it immutable. The modded item's get() runs when
     * this class first loads, so that item must be available by then.
     */
    public static final List<AshboundTask> TASKS = List.of(
            new AshboundTask("bring_iron_blocks", Items.IRON_BLOCK, 16,
                    Component.literal("First Embers"),
                    Component.literal("The forge is cold. Bring me 16 Iron Blocks to wake the old fire beneath the ash.")),

            new AshboundTask("bring_coal_blocks", Items.COAL_BLOCK, 64,
                    Component.literal("Fuel for the Forgotten Forge"),
                    Component.literal("Iron alone is lifeless. Bring me 64 Coal Blocks so the furnace may breathe again.")),

            new AshboundTask("bring_lava_bucket", Items.LAVA_BUCKET, 1,
                    Component.literal("Heart of the Furnace"),
                    Component.literal("A true forge needs a molten heart. Bring me 1 Lava Bucket from the deep places.")),

            new AshboundTask("bring_cinderling_loot", ModItems.CINDER_MEMBRANE.get(), 64,
                    Component.literal("Ash from Living Flame"),
                    Component.literal("The Cinderlings carry sparks from the first burning. Hunt them, and bring me 64 of their remains.")),

            new AshboundTask("bring_emerald_blocks", Items.EMERALD_BLOCK, 16,
                    Component.literal("A Modest Villager Request"),
                    Component.literal("Bring me 16 Emerald Blocks. My cousin in the plains thinks he is richer than me.")),

            new AshboundTask("bring_diamond_blocks", Items.DIAMOND_BLOCK, 16,
                    Component.literal("The Final Proof"),
                    Component.literal("One last offering. 16 Diamond Blocks, and my finest stock opens: Netherite for those who survived."))
    );

    /**
     * Out-of-range indexes such as -1 or 6 return null instead of throwing, so callers must
     * null-check or call hasTask first.
     */
    public static AshboundTask getTask(int index) {
        if (index >= 0 && index < TASKS.size()) return TASKS.get(index);
        return null;
    }

    public static boolean hasTask(int index) {
        return index >= 0 && index < TASKS.size();
    }

    /**
     * Only the upper bound is checked. With six tasks, index 6 or more counts as complete, while
     * -1 is neither a task nor complete.
     */
    public static boolean isComplete(int index) {
        return index >= TASKS.size();
    }
}
