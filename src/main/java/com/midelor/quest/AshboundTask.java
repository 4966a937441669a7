/*
 * Holds one task's id, required item and count, and display title and description.
 */
package com.midelor.quest;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public record AshboundTask(
        String id,
        Item requiredItem,
        int requiredCount,
        Component title,
        Component description
) {
}
