/*
 * Registers the mod's blocks under "midelor" through a deferred register, and gives each block a
 * simple block item in the ModItems item register. The static fields fill both registers when the
 * class loads. register() then hands the block register to the mod event bus, so the entries are
 * created later in the game's registration phase.
 */
package com.midelor.block;

import com.midelor.MideLor;
import com.midelor.block.custom.AshboundForgeBlock;
import com.midelor.item.ModItems;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("midelor");

    public static final DeferredBlock<AshboundChestBlock> ASHBOUND_CHEST = registerBlock("ashbound_chest", AshboundChestBlock::new);
    public static final DeferredBlock<AshboundForgeBlock> SCORCHED_FORGE = registerBlock("scorched_forge", AshboundForgeBlock::new);

    /**
     * Each block also gets its block item in ModItems, so it can be held and placed.
     */
    private static <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, B> factory) {
        DeferredBlock<B> block = BLOCKS.registerBlock(name, factory);
        // The item is registered under the same name as its block.
        ModItems.ITEMS.registerSimpleBlockItem(name, block);
        return block;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        MideLor.LOGGER.info("Registering blocks for midelor");
    }
}
