/*
 * Tests the Ashbound quest from the player's side. Talking to the Forger gives or rebuilds the
 * task book, and sneaking while talking resets progress. The Ashbound Chest takes the current
 * task's items from any slots, and after the last task talking opens eleven netherite trades that
 * restock at most once a day. It also checks the book's use and tooltip, saving, a full inventory,
 * hand-signed books and the progress codec. Each test spawns the Forger at (0.5, 64, 0.5) and a
 * player named Alex one block east.
 */
package com.midelor.quest;

import static org.junit.jupiter.api.Assertions.*;


import com.midelor.block.AshboundChestBlock;
import com.midelor.block.ModBlocks;
import com.midelor.entity.ModEntities;
import com.midelor.entity.custom.AshboundForgerEntity;
import com.midelor.item.ModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

class AshboundQuestTest {
    /**
     * useChest places the chest here, three blocks east of the Forger.
     */
    private static final BlockPos CHEST = new BlockPos(3, 64, 0);

    @TempDir
    Path world;
    private StandInGame game;
    private AshboundForgerEntity forger;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        game = StandInGame.start(world);
        forger = game.spawn(ModEntities.ASHBOUND_FORGER.get(), 0.5, 64, 0.5);
        player = game.addPlayer("Alex", 1.5, 64, 0.5);
    }

    private String chat() {
        // Joins every chat line the player has received and then clears them, so each call returns
        // only what arrived since the last call.
        String chat = player.getMessages().stream().map(Component::getString).collect(Collectors.joining("\n"));
        player.getMessages().clear();
        return chat;
    }

    private String talk() {
        // Talks to the Forger with the main hand and returns the chat that produced.
        forger.interact(player, InteractionHand.MAIN_HAND);
        return chat();
    }

    /** Uses the chest with the held item, or with an empty hand. */
    private String useChest(Level level) {
        BlockState chest = ModBlocks.ASHBOUND_CHEST.get().defaultBlockState();
        // Places a fresh chest on each call, replacing any earlier one at the same spot.
        level.setBlock(CHEST, chest, 3);
        BlockHitResult hit = new BlockHitResult(new Vec3(3.5, 65, 0.5), Direction.UP, CHEST);
        ItemStack held = player.getInventory().getSelectedItem();
        // Takes the held-item path only when the selected slot has something in it.
        InteractionResult result = held.isEmpty() ? chest.useWithoutItem(level, player, hit)
                : chest.useItemOn(held, level, player, InteractionHand.MAIN_HAND, hit);
        // The chest must report SUCCESS on the client and CONSUME on the server, whether or not
        // the task was paid.
        assertEquals(level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.CONSUME, result);
        return chat();
    }

    private List<ItemStack> slots() {
        // Lists every inventory slot in slot order, including empty ones.
        return IntStream.range(0, player.getInventory().getContainerSize()).mapToObj(player.getInventory()::getItem).toList();
    }

    private String bookPage(int book, int page) {
        // book counts only the Ashbound books, in slot order. Page text is read without filtering
        // (get(false)).
        List<ItemStack> books = slots().stream().filter(AshboundBookUtil::isAshboundBook).toList();
        return books.get(book).get(DataComponents.WRITTEN_BOOK_CONTENT).pages().get(page).get(false).getString();
    }

    private int count(Item item) {
        // Sums counts across all slots, so split stacks add up.
        return slots().stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void talkingGivesTheBookThenRebuildsItAndSneakingResetsProgress() {
        // Page 0 is the title page, page 2 names the current task, and page 3 lists the tasks with
        // ➤ marking the current one.
        assertTrue(talk().contains("The Ashbound Forger gives you an Ashbound Task Book."));
        assertTrue(AshboundQuestData.hasReceivedBook(player));
        assertTrue(bookPage(0, 0).startsWith("The Scorched"));
        assertTrue(bookPage(0, 2).contains("First Embers"));
        assertTrue(bookPage(0, 3).contains("➤ First Embers"));

        // Completing a task directly and then talking rewrites the held book instead of adding a
        // second one.
        AshboundQuestData.completeCurrentTask(player);
        assertTrue(talk().contains("Your Ashbound Task Book has been updated."));
        assertEquals(1, count(Items.WRITTEN_BOOK));
        assertTrue(bookPage(0, 2).contains("Fuel for the Forgotten Forge"));

        // Talking while sneaking resets the index to 0 and clears the received flag, and the book
        // already held is rewritten back to the first task.
        player.setShiftKeyDown(true);
        assertTrue(talk().contains("Ashbound quest progress reset."));
        assertEquals(0, AshboundQuestData.getCurrentTaskIndex(player));
        assertFalse(AshboundQuestData.hasReceivedBook(player));
        assertTrue(bookPage(0, 2).contains("First Embers"));
    }

    @Test
    void afterTheLastTaskTalkingOpensElevenNetheriteOffersThatRestockOncePerDay() {
        // An index equal to TASKS.size() means every task is done, so talking opens the merchant
        // menu instead.
        AshboundQuestData.setCurrentTaskIndex(player, AshboundTasks.TASKS.size());
        talk();
        MerchantMenu menu = assertInstanceOf(MerchantMenu.class, player.containerMenu);
        assertEquals(11, menu.getOffers().size());
        assertTrue(menu.getOffers().stream().allMatch(offer -> offer.getResult().getItem().getDescriptionId().contains("netherite")));
        assertFalse(menu.showProgressBar());
        assertEquals(player, forger.getTradingPlayer());

        // Offer 4 is used once. Talking the same day must not restock it, and the offer list is
        // built only once.
        MerchantOffer sword = menu.getOffers().get(4);
        forger.notifyTrade(sword);
        talk();
        assertEquals(1, sword.getUses(), "no restock on the day the offers were made");
        assertEquals(11, forger.getOffers().size(), "offers are created once");

        // 24000 ticks is one full day, after which talking restocks the offer. A second trade that
        // day stays counted.
        for (int i = 0; i < 24000; i++) {
            game.overworld().tick();
        }
        talk();
        assertEquals(0, sword.getUses(), "restocked on a new day");
        forger.notifyTrade(sword);
        talk();
        assertEquals(1, sword.getUses(), "restocked at most once a day");
    }

    @Test
    void theChestPaysTheTaskFromSeveralStacksAndRefusesTooFew() {
        talk();
        // 10 iron blocks fall short of the 16 the first task needs. A second stack of 10 in slot 5
        // makes 20, so paying takes 16 and leaves 4 across the two slots.
        player.getInventory().setItem(0, new ItemStack(Items.IRON_BLOCK, 10));
        String refused = useChest(game.overworld());
        assertTrue(refused.contains("Required: 16x item.minecraft.iron_block") && refused.contains("You have: 10"), refused);
        assertEquals(0, AshboundQuestData.getCurrentTaskIndex(player));

        player.getInventory().setItem(5, new ItemStack(Items.IRON_BLOCK, 10));
        String paid = useChest(game.overworld());
        assertTrue(paid.contains("Task completed: First Embers") && paid.contains("New task unlocked: Fuel for the Forgotten Forge"), paid);
        assertEquals(1, AshboundQuestData.getCurrentTaskIndex(player));
        assertEquals(4, count(Items.IRON_BLOCK));
        // The paid task is marked ✔ on the task list page.
        assertTrue(bookPage(0, 3).contains("✔ First Embers"));

        // Index 5 is the last task, paid with 16 diamond blocks. After it the book says trades are
        // unlocked, and a further use reports that all tasks are done.
        AshboundQuestData.setCurrentTaskIndex(player, 5);
        // Emptying slot 0, which the held-item check reads, sends useChest down the empty-hand
        // path, while the diamonds in slot 7 are still found.
        player.getInventory().setItem(0, ItemStack.EMPTY);
        player.getInventory().setItem(7, new ItemStack(Items.DIAMOND_BLOCK, 16));
        assertTrue(useChest(game.overworld()).contains("You have completed all Ashbound tasks."));
        assertTrue(bookPage(0, 3).contains("Trades unlocked."));
        assertTrue(useChest(game.overworld()).contains("All Ashbound tasks are already complete."));

        // On the client it only swings the hand; placed, it faces the placer.
        player.getInventory().setItem(0, new ItemStack(Items.DIAMOND_BLOCK, 16));
        AshboundQuestData.setCurrentTaskIndex(player, 5);
        // A client-side use sends no chat and leaves the index at 5.
        assertEquals("", useChest(new ClientLevel()));
        assertEquals(5, AshboundQuestData.getCurrentTaskIndex(player));
        // With yaw 0 the player looks south, and the chest he places is expected to face north,
        // toward him.
        player.setYRot(0);
        BlockState placed = ModBlocks.ASHBOUND_CHEST.get().getStateForPlacement(new BlockPlaceContext(game.overworld(), player, CHEST));
        assertEquals(Direction.NORTH, placed.getValue(AshboundChestBlock.FACING));
    }

    @Test
    void theTaskBookPrintsTheCurrentTaskAndItsTooltip() {
        Item book = ModItems.ASHBOUND_TASK_BOOK.get();
        // Using the book prints the current task and its requirement. At index 6, past the last
        // task, it prints the completion message.
        assertEquals(InteractionResult.SUCCESS, book.use(game.overworld(), player, InteractionHand.MAIN_HAND));
        String printed = chat();
        assertTrue(printed.contains("Current Task: First Embers") && printed.contains("Required: 16x item.minecraft.iron_block"), printed);

        AshboundQuestData.setCurrentTaskIndex(player, 6);
        book.use(game.overworld(), player, InteractionHand.MAIN_HAND);
        assertTrue(chat().contains("All Ashbound tasks are complete."));

        List<Component> tooltip = new ArrayList<>();
        // Only the first tooltip line is checked, built with an empty context and the default
        // display.
        book.appendHoverText(new ItemStack(book), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, tooltip::add, TooltipFlag.NORMAL);
        assertEquals("Tracks your Ashbound tasks.", tooltip.get(0).getString());
    }

    @Test
    void progressIsReadBackAfterASaveAndARestart() {
        talk();
        AshboundQuestData.completeCurrentTask(player);
        // After saving, a fresh game on the same folder must read back index 1 and the received
        // flag for a player added under the same name.
        game.save();

        ServerPlayer again = StandInGame.start(world).addPlayer("Alex", 0, 64, 0);
        assertEquals(1, AshboundQuestData.getCurrentTaskIndex(again));
        assertTrue(AshboundQuestData.hasReceivedBook(again));
    }

    @Test
    void aFullInventoryDropsTheBookAndOnlyTheFirstQuestBookIsReplaced() {
        // Fills slots 0 to 35 with full coal stacks so the book cannot go in. It is dropped as an
        // item entity and still counts as received.
        for (int i = 0; i < 36; i++) {
            player.getInventory().setItem(i, new ItemStack(Items.COAL_BLOCK, 64));
        }
        talk();
        ItemEntity dropped = (ItemEntity) game.overworld().getEntities().stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        assertTrue(AshboundBookUtil.isAshboundBook(dropped.getItem()));
        assertTrue(AshboundQuestData.hasReceivedBook(player));

        // Two copies of the quest book are held. refreshBook rewrites only the first one, so the
        // second still shows the first task.
        player.getInventory().setItem(0, dropped.getItem());
        player.getInventory().setItem(1, dropped.getItem().copy());
        AshboundQuestData.completeCurrentTask(player);
        AshboundBookUtil.refreshBook(player);
        assertTrue(bookPage(0, 2).contains("Fuel for the Forgotten Forge"));
        assertTrue(bookPage(1, 2).contains("First Embers"));
    }

    @Test
    void aHandSignedBookWithTheSameTitleAndAuthorCounts() {
        // A plain written book signed by hand with the same title and author is rebuilt as the
        // quest book when talking.
        ItemStack signed = new ItemStack(Items.WRITTEN_BOOK);
        signed.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                Filterable.passThrough("Ashbound Tasks"), "Ashbound Forger", 0, List.of(), true));
        player.getInventory().setItem(0, signed);
        assertTrue(talk().contains("has been updated"));
        assertTrue(bookPage(0, 2).contains("First Embers"));
    }

    @Test
    void theCodecSkipsKeysThatAreNotUuidsAndFillsAbsentFieldsWithDefaults() {
        String uuid = UUID.randomUUID().toString();
        // The saved map holds one key that is not a UUID and one UUID entry with only
        // received_book. Decoding and then encoding drops the bad key and fills task_index with 0.
        Object saved = Map.of("not-a-uuid", Map.of("task_index", 3), uuid, Map.of("received_book", true));
        Object written = AshboundQuestData.CODEC.encode(AshboundQuestData.CODEC.decode(saved));
        assertEquals(Map.of(uuid, Map.of("task_index", 0, "received_book", true)), written);
    }
}
