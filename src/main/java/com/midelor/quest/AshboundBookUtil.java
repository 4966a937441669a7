/*
 * Builds and manages a written book that mirrors a player's Ashbound quest progress. createBook
 * assembles two fixed lore pages, one page for the current task and one or more checklist pages,
 * all from the task index stored in AshboundQuestData and the list in AshboundTasks. The result is
 * a plain vanilla written book, so it is recognised only by its author and title, and the public
 * helpers find it by scanning inventory slots. The book is rebuilt whole rather than edited, so
 * refreshBook must run after progress changes for the held copy to match.
 */
package com.midelor.quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;

public class AshboundBookUtil {
    /**
     * TITLE and AUTHOR are written into every book and checked again by isAshboundBook; changing
     * either means books made earlier are no longer recognised.
     */
    private static final String TITLE = "Ashbound Tasks";
    private static final String AUTHOR = "Ashbound Forger";

    /**
     * Number of task titles per checklist page; 23 tasks would give pages of 10, 10 and 3.
     */
    private static final int TASKS_PER_PROGRESS_PAGE = 10;

    /**
     * Page order is fixed: lore pages first, then the current task page, then the progress pages.
     * passThrough stores each page with no separate filtered text.
     */
    public static ItemStack createBook(ServerPlayer player) {
        int currentTaskIndex = AshboundQuestData.getCurrentTaskIndex(player);
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);

        List<Filterable<Component>> pages = new ArrayList<>();

        for (Component page : createLorePages()) {
            pages.add(Filterable.passThrough(page));
        }

        pages.add(Filterable.passThrough(createCurrentTaskPage(currentTaskIndex)));

        for (Component page : createProgressPages(currentTaskIndex)) {
            pages.add(Filterable.passThrough(page));
        }

        // Generation 0 marks an original copy, and the final true marks the page content as
        // already resolved.
        WrittenBookContent content = new WrittenBookContent(
                Filterable.passThrough(TITLE),
                AUTHOR,
                0,
                pages,
                true
        );

        // The content lives in a data component on a vanilla written book, which is why lookups go
        // by author and title instead of item type.
        book.set(DataComponents.WRITTEN_BOOK_CONTENT, content);
        return book;
    }

    private static List<Component> createLorePages() {
        List<Component> pages = new ArrayList<>();

        pages.add(createLorePage1());
        pages.add(createLorePage2());

        return pages;
    }

    private static Component createLorePage1() {
        return Component.empty()
                .append(Component.literal("The Scorched\n\n").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                .append(Component.literal("Before the ash, this land was not dead.\n\n").withStyle(ChatFormatting.BLACK))
                .append(Component.literal("Villages stood where black stone now cracks. Wells ran clear. Iron slept beneath warm hills.")
                        .withStyle(ChatFormatting.BLACK));
    }

    private static Component createLorePage2() {
        return Component.empty()
                .append(Component.literal("Then the earth opened.\n").withStyle(ChatFormatting.DARK_RED))
                .append(Component.literal("The sky burned copper. The rivers hissed away. Those who remained bound themselves to the forge, the ash, and the old fire.\n\n")
                        .withStyle(ChatFormatting.BLACK))
                .append(Component.literal("We are the Ashbound.\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                .append(Component.literal("Bring what is asked, and the forge may remember you.").withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Returns the all-complete page when getTask gives null; otherwise lists the task's title,
     * description and requirement, for example "3x" followed by the item's translated name, and
     * points to the Ashbound Chest.
     */
    private static Component createCurrentTaskPage(int currentTaskIndex) {
        AshboundTask currentTask = AshboundTasks.getTask(currentTaskIndex);

        if (currentTask == null) {
            return Component.empty()
                    .append(Component.literal("Ashbound Tasks\n\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                    .append(Component.literal("✔ All tasks complete.\n\n").withStyle(ChatFormatting.GREEN))
                    .append(Component.literal("The Ashbound Forger closes the book and studies you in silence.\n\n")
                            .withStyle(ChatFormatting.BLACK))
                    .append(Component.literal("\"You brought iron, coal, lava, ash, emeralds... and diamonds. Fine. The forge accepts you. My Netherite stock is open now. Expensive, of course.\"")
                            .withStyle(ChatFormatting.DARK_RED));
        }

        return Component.empty()
                .append(Component.literal("Current Task\n\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                .append(currentTask.title().copy().withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                .append(Component.literal("\n\n"))
                .append(currentTask.description().copy().withStyle(ChatFormatting.BLACK))
                .append(Component.literal("\n\nRequired:\n").withStyle(ChatFormatting.YELLOW))
                .append(Component.literal(currentTask.requiredCount() + "x ").withStyle(ChatFormatting.BLACK))
                .append(Component.translatable(currentTask.requiredItem().getDescriptionId()).withStyle(ChatFormatting.BLACK))
                .append(Component.literal("\n\nOffer it at the Ashbound Chest.").withStyle(ChatFormatting.DARK_GRAY));
    }

    private static List<Component> createProgressPages(int currentTaskIndex) {
        List<Component> pages = new ArrayList<>();

        int totalTasks = AshboundTasks.TASKS.size();
        // Ceiling division gives the page count: 23 tasks over 10 per page is 2.3, rounded up to
        // 3; an empty task list gives 0 pages.
        int pageCount = (int) Math.ceil((double) totalTasks / TASKS_PER_PROGRESS_PAGE);

        for (int page = 0; page < pageCount; page++) {
            int start = page * TASKS_PER_PROGRESS_PAGE;
            // end is exclusive and clamped to the list size, so with 23 tasks the third page
            // covers indices 20 to 22.
            int end = Math.min(start + TASKS_PER_PROGRESS_PAGE, totalTasks);

            pages.add(buildProgressPage(currentTaskIndex, start, end, page, pageCount));
        }

        // Reached only when the task list is empty, so the book always holds at least one progress
        // page.
        if (pages.isEmpty()) {
            pages.add(Component.empty()
                    .append(Component.literal("Progress\n\n").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                    .append(Component.literal("No tasks configured.").withStyle(ChatFormatting.GRAY)));
        }

        return pages;
    }

    private static Component buildProgressPage(int currentTaskIndex, int start, int end, int pageIndex, int pageCount) {
        // Page numbers appear only when there is more than one page, as in "Progress (2/3)".
        String header = pageCount > 1 ? "Progress (" + (pageIndex + 1) + "/" + pageCount + ")\n\n" : "Progress\n\n";

        Component page = Component.empty()
                .append(Component.literal(header).withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        for (int i = start; i < end; i++) {
            AshboundTask task = AshboundTasks.TASKS.get(i);

            // Tasks before the current index count as done, the one at it as active, later ones as
            // pending; with index 4, tasks 0 to 3 get a check mark and strikethrough and task 4
            // gets the arrow.
            if (i < currentTaskIndex) {
                // Each line is appended to a fresh copy and the result reassigned to page, so the
                // running component is replaced rather than edited in place.
                page = page.copy()
                        .append(Component.literal("✔ ").withStyle(ChatFormatting.GREEN))
                        .append(task.title().copy().withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.STRIKETHROUGH))
                        .append(Component.literal("\n"));
            } else if (i == currentTaskIndex) {
                page = page.copy()
                        .append(Component.literal("➤ ").withStyle(ChatFormatting.GOLD))
                        .append(task.title().copy().withStyle(ChatFormatting.BLACK))
                        .append(Component.literal("\n"));
            } else {
                page = page.copy()
                        .append(Component.literal("□ ").withStyle(ChatFormatting.GRAY))
                        .append(task.title().copy().withStyle(ChatFormatting.GRAY))
                        .append(Component.literal("\n"));
            }
        }

        boolean isLastPage = pageIndex == pageCount - 1;

        // The unlock line is added on the last page only, once the index has reached or passed the
        // task count.
        if (isLastPage && currentTaskIndex >= AshboundTasks.TASKS.size()) {
            page = page.copy()
                    .append(Component.literal("\nTrades unlocked.").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
        }

        return page;
    }

    /**
     * Scans every slot the inventory reports and stops at the first match.
     */
    public static boolean hasAshboundBook(ServerPlayer player) {
        Inventory inventory = player.getInventory();

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);

            if (isAshboundBook(stack)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The book is built from current progress, so a newly given one is already up to date; if the
     * inventory has no room it is dropped at the player instead.
     */
    public static void giveBookIfMissing(ServerPlayer player) {
        if (hasAshboundBook(player)) {
            return;
        }

        ItemStack book = createBook(player);

        boolean added = player.getInventory().add(book);

        if (!added) {
            player.drop(book, false);
        }
    }

    /**
     * The new book is built once before the scan and only the first matching slot is replaced and
     * marked changed; with no book held, it is added or dropped as in giveBookIfMissing, so this
     * call also hands out a book.
     */
    public static void refreshBook(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        ItemStack updatedBook = createBook(player);

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);

            if (isAshboundBook(stack)) {
                inventory.setItem(i, updatedBook);
                inventory.setChanged();
                return;
            }
        }

        boolean added = inventory.add(updatedBook);

        if (!added) {
            player.drop(updatedBook, false);
        }
    }

    /**
     * A stack counts only if it is a written book with content whose author and unfiltered title,
     * read with get(false), both match.
     */
    public static boolean isAshboundBook(ItemStack stack) {
        if (!stack.is(Items.WRITTEN_BOOK)) {
            return false;
        }

        WrittenBookContent content = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);

        if (content == null) {
            return false;
        }

        return AUTHOR.equals(content.author()) && TITLE.equals(content.title().get(false));
    }
}
