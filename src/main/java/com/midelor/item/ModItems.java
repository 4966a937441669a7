/*
 * Registers the mod's items under the midelor namespace through a deferred register and puts them,
 * with two blocks from ModBlocks, into the vanilla Ingredients creative tab. register must be
 * given the mod event bus so the deferred entries are created before any get() call;
 * addCreativeTabItems then runs whenever creative tab contents are built.
 */
package com.midelor.item;

import com.midelor.MideLor;
import com.midelor.block.ModBlocks;
import com.midelor.item.custom.AshboundTaskBookItem;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    // Load the items up
    // Update CreativeTab in this class to allow for new items to be seen in the creative menu when adding a new item!
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("midelor");

    public static final DeferredItem<Item> CINDER_MEMBRANE = ITEMS.registerSimpleItem("cinder_membrane",
            () -> new Item.Properties());

    /**
     * registerItem hands the prepared properties to the AshboundTaskBookItem constructor, so the
     * book's use and tooltip behaviour come from that class.
     */
    public static final DeferredItem<AshboundTaskBookItem> ASHBOUND_TASK_BOOK = ITEMS.registerItem("ashbound_task_book",
            AshboundTaskBookItem::new);


    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        eventBus.addListener(ModItems::addCreativeTabItems);
        MideLor.LOGGER.info("Registering items for midelor");
    }

    private static void addCreativeTabItems(final BuildCreativeModeTabContentsEvent event) {
        // Only the Ingredients tab is filled; events for every other tab add nothing.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(CINDER_MEMBRANE.get());
            event.accept(ModBlocks.ASHBOUND_CHEST.get());
            event.accept(ModBlocks.SCORCHED_FORGE.get());
            event.accept(ASHBOUND_TASK_BOOK.get());
        }
    }
}
