/*
 * Defines the Ashbound Task Book item: using it prints the player's current task to chat, read
 * from AshboundQuestData and looked up in AshboundTasks, and its tooltip shows one fixed line. It
 * only reads quest progress and never changes it.
 */
package com.midelor.item.custom;

import com.midelor.quest.AshboundQuestData;
import com.midelor.quest.AshboundTask;
import com.midelor.quest.AshboundTasks;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class AshboundTaskBookItem extends Item {

    public AshboundTaskBookItem(Properties properties) {

        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Chat output and saved quest data are handled on the server only, so the client goes
        // straight to SUCCESS; the pattern match also yields the ServerPlayer that
        // AshboundQuestData needs.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            int currentTaskIndex = AshboundQuestData.getCurrentTaskIndex(serverPlayer);

            AshboundTask currentTask = AshboundTasks.getTask(currentTaskIndex);

            player.sendSystemMessage(Component.literal(""));
            player.sendSystemMessage(Component.literal("===== Ashbound Task Book =====").withStyle(ChatFormatting.GOLD));

            // When getTask gives null, only the all-complete line is printed, with no title,
            // description or requirement.
            if (currentTask == null) {
                player.sendSystemMessage(Component.literal("All Ashbound tasks are complete.").withStyle(ChatFormatting.GREEN));
            } else {
                player.sendSystemMessage(Component.literal("Current Task: ")
                        .withStyle(ChatFormatting.YELLOW)
                        .append(currentTask.title()));

                // copy() yields a MutableComponent to style, leaving the task record's own
                // description unchanged.
                player.sendSystemMessage(currentTask.description().copy().withStyle(ChatFormatting.GRAY));

                // The item name goes through its translation key so each client shows it in its
                // own language; a count of 5 reads "Required: 5x " followed by that name.
                player.sendSystemMessage(Component.literal("Required: ")
                        .withStyle(ChatFormatting.YELLOW)
                        .append(Component.literal(currentTask.requiredCount() + "x "))
                        .append(Component.translatable(currentTask.requiredItem().getDescriptionId())));
            }

            player.sendSystemMessage(Component.literal("==============================").withStyle(ChatFormatting.GOLD));
        }

        // SUCCESS is returned on both sides, including when the player is not a ServerPlayer.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.accept(Component.literal("Tracks your Ashbound tasks.").withStyle(ChatFormatting.GRAY));
    }
}
