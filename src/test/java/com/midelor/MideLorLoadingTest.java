/*
 * Tests that the mod loads in a game started by StandInGame in a temporary world. Every deferred
 * entry resolves, and the description ids and attributes match what the registers set. Exactly two
 * spawn placements exist. The fourth quest task asks for the membrane that the Cinderling loot
 * table drops. The mod's four items appear in the ingredients tab in a fixed order.
 */
package com.midelor;

import static org.junit.jupiter.api.Assertions.*;

import com.midelor.block.ModBlocks;
import com.midelor.entity.ModEntities;
import com.midelor.item.ModItems;
import com.midelor.quest.AshboundTask;
import com.midelor.quest.AshboundTasks;
import com.midelor.worldgen.ModStructures;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

class MideLorLoadingTest {
    @TempDir
    Path world;

    @Test
    void loadingRegistersEveryEntryAndGivesTheEntitiesAttributesAndPlacements() {
        // Captures standard error while the game starts so the init message can be checked. The
        // finally block restores the real stream even if start throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        StandInGame game;
        try {
            game = StandInGame.start(world);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("The Scorched initialized"));

        // Each get() must yield a non-null value, which shows its entry was bound during loading.
        for (Supplier<?> holder : List.of(ModBlocks.ASHBOUND_CHEST, ModBlocks.SCORCHED_FORGE, ModItems.CINDER_MEMBRANE, ModItems.ASHBOUND_TASK_BOOK,
                ModEntities.CINDERLING, ModEntities.ANCIENT_STRIDER, ModEntities.ASHBOUND_FORGER,
                ModStructures.GIANT_VOLCANO_STRUCTURE_TYPE, ModStructures.GIANT_VOLCANO_PIECE)) {
            assertNotNull(holder.get());
        }
        // Description ids follow type.namespace.path. The chest is checked through asItem() to
        // show its block item exists.
        assertEquals("block.midelor.scorched_forge", ModBlocks.SCORCHED_FORGE.get().getDescriptionId());
        assertEquals("block.midelor.ashbound_chest", ModBlocks.ASHBOUND_CHEST.get().asItem().getDescriptionId());
        assertEquals("entity.midelor.ashbound_forger", ModEntities.ASHBOUND_FORGER.get().getDescriptionId());

        // These are the values set in the ModEntities attribute builders.
        assertEquals(12.0, game.getAttributes().get(ModEntities.CINDERLING.get()).getBaseValue(Attributes.MAX_HEALTH));
        assertEquals(40.0, game.getAttributes().get(ModEntities.ANCIENT_STRIDER.get()).getBaseValue(Attributes.MAX_HEALTH));
        assertEquals(0.5, game.getAttributes().get(ModEntities.ASHBOUND_FORGER.get()).getBaseValue(Attributes.MOVEMENT_SPEED));
        // Exactly two placements, for the Cinderling and the Strider; the Forger has none.
        assertEquals(2, game.getSpawnPlacements().size());
        assertTrue(game.getSpawnPlacements().containsKey(ModEntities.CINDERLING.get()));
    }

    @Test
    void theCinderlingDropsTheMembraneThatTheFourthTaskAsksFor() throws Exception {
        StandInGame.start(world);
        // Index 3 is the fourth task, since task indices start at 0.
        AshboundTask fourth = AshboundTasks.getTask(3);
        assertEquals(ModItems.CINDER_MEMBRANE.get(), fourth.requiredItem());
        assertEquals(64, fourth.requiredCount());
        // Reads the loot table from the classpath and only checks that the membrane id appears in
        // its text.
        try (InputStream loot = getClass().getResourceAsStream("/data/midelor/loot_table/entities/cinderling.json")) {
            assertTrue(new String(loot.readAllBytes()).contains("\"midelor:cinder_membrane\""));
        }
    }

    @Test
    void theModsItemsAppearInTheIngredientsTab() {
        StandInGame game = StandInGame.start(world);
        // List equality makes the order count: membrane, chest, forge, then task book.
        assertEquals(items(ModItems.CINDER_MEMBRANE.get(), ModBlocks.ASHBOUND_CHEST.get(), ModBlocks.SCORCHED_FORGE.get(), ModItems.ASHBOUND_TASK_BOOK.get()),
                game.getTabContents().get(CreativeModeTabs.INGREDIENTS).stream().map(ItemStack::getItem).toList());
        assertTrue(game.getTabContents().get(CreativeModeTabs.COMBAT).isEmpty());
    }

    /**
     * Turns blocks and items into Items so both lists compare by Item.
     */
    private static List<?> items(ItemLike... items) {
        return List.of(items).stream().map(ItemLike::asItem).toList();
    }
}
