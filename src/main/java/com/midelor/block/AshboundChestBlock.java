/*
 * A block that checks off Ashbound quest tasks. Using it, with or without an item in hand, hands
 * off to one server-side routine. That routine looks up the player's current task and counts the
 * required item across the inventory. If there are enough, it removes them, marks the task done,
 * refreshes the quest book and announces the next task. The player's progress is held by
 * AshboundQuestData, not by the block, so each player moves through the same ordered task list on
 * their own.
 */
package com.midelor.block;

import com.midelor.quest.AshboundBookUtil;
import com.midelor.quest.AshboundQuestData;
import com.midelor.quest.AshboundTask;
import com.midelor.quest.AshboundTasks;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class AshboundChestBlock extends Block {
    /**
     * The facing is kept only for placement and orientation and plays no part in the task logic.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public AshboundChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults to NORTH. This only matters when the block is set without a placement context.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the block back toward the player who places it: a player looking north places a
        // chest facing south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected InteractionResult useItemOn(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // The held stack is ignored. Clicking with any item does the same as an empty hand.
        return tryCompleteTask(level, player);
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hit
    ) {
        return tryCompleteTask(level, player);
    }

    private InteractionResult tryCompleteTask(Level level, Player player) {
        // The client side returns SUCCESS at once so the hand swings, and all checks and inventory
        // changes happen only on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            // CONSUME ends the interaction without a message when the player is not a
            // ServerPlayer.
            return InteractionResult.CONSUME;
        }

        int taskIndex = AshboundQuestData.getCurrentTaskIndex(serverPlayer);
        AshboundTask task = AshboundTasks.getTask(taskIndex);

        // A null task means the stored index is past the last task the list holds.
        if (task == null) {
            player.sendSystemMessage(
                    Component.literal("All Ashbound tasks are already complete.")
                            .withStyle(ChatFormatting.GREEN)
            );

            return InteractionResult.CONSUME;
        }

        int available = countItem(player.getInventory(), task.requiredItem());

        // The count is checked before anything is removed, so a short offering leaves the
        // inventory as it was and only sends the three messages.
        if (available < task.requiredCount()) {
            player.sendSystemMessage(
                    Component.literal("The Ashbound Chest rejects the offering.")
                            .withStyle(ChatFormatting.RED)
            );

            player.sendSystemMessage(
                    Component.literal("Required: ")
                            .withStyle(ChatFormatting.YELLOW)
                            .append(Component.literal(task.requiredCount() + "x "))
                            .append(Component.translatable(task.requiredItem().getDescriptionId()))
            );

            player.sendSystemMessage(
                    Component.literal("You have: " + available)
                            .withStyle(ChatFormatting.GRAY)
            );

            return InteractionResult.CONSUME;
        }

        // This runs only after the check above, so the inventory holds at least requiredCount and
        // the removal finishes in full.
        removeItem(player.getInventory(), task.requiredItem(), task.requiredCount());

        // Progress is saved before the book is refreshed, so the book shows the state after this
        // completion.
        AshboundQuestData.completeCurrentTask(serverPlayer);
        AshboundBookUtil.refreshBook(serverPlayer);

        player.sendSystemMessage(
                Component.literal("Task completed: ")
                        .withStyle(ChatFormatting.GREEN)
                        .append(task.title())
        );

        // Uses the task after the one just finished to pick which message to send; a null result
        // means it was the last task.
        AshboundTask nextTask = AshboundTasks.getTask(taskIndex + 1);

        if (nextTask != null) {
            player.sendSystemMessage(
                    Component.literal("New task unlocked: ")
                            .withStyle(ChatFormatting.GOLD)
                            .append(nextTask.title())
            );
        } else {
            player.sendSystemMessage(
                    Component.literal("You have completed all Ashbound tasks.")
                            .withStyle(ChatFormatting.GOLD)
            );
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Adds up matching stacks in every slot the inventory reports, not only the hotbar. Stacks of
     * 64 and 10 give 74.
     */
    private static int countItem(Inventory inventory, Item item) {
        int count = 0;

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);

            if (stack.is(item)) {
                count += stack.getCount();
            }
        }

        return count;
    }

    /**
     * Takes from matching slots in slot order until the amount is used up. To remove 70 from
     * stacks of 64 and 10, the first is emptied and the second drops to 4. If there are too few
     * items, the loop stops with what was left and removes no more.
     */
    private static void removeItem(Inventory inventory, Item item, int amount) {
        int remaining = amount;

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);

            if (stack.is(item)) {
                int removed = Math.min(stack.getCount(), remaining);
                stack.shrink(removed);
                // Marks the inventory changed after each slot it shrinks, so the changed stacks
                // are saved and synced.
                inventory.setChanged();

                remaining -= removed;

                if (remaining <= 0) {
                    return;
                }
            }
        }
    }
}
