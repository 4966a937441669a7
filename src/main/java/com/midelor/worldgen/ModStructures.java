/*
 * Declares two deferred registers in the "midelor" namespace, one for structure types and one for
 * structure piece types, with one entry each. The entries only reach the game registries after
 * register attaches both registers to the mod event bus. Until then, their suppliers cannot be
 * resolved.
 */
package com.midelor.worldgen;

import com.midelor.MideLor;
import com.midelor.worldgen.structure.GiantVolcanoPiece;
import com.midelor.worldgen.structure.GiantVolcanoStructure;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(BuiltInRegistries.STRUCTURE_TYPE, "midelor");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES =
            DeferredRegister.create(BuiltInRegistries.STRUCTURE_PIECE, "midelor");

    /**
     * The outer lambda is the registry factory. The inner lambda is the StructureType itself,
     * which hands back the structure's codec.
     */
    public static final Supplier<StructureType<GiantVolcanoStructure>> GIANT_VOLCANO_STRUCTURE_TYPE =
            STRUCTURE_TYPES.register("giant_volcano", () -> () -> GiantVolcanoStructure.CODEC);

    /**
     * The piece constructor reference serves as the StructurePieceType, letting saved volcano
     * pieces be rebuilt.
     */
    public static final Supplier<StructurePieceType> GIANT_VOLCANO_PIECE =
            STRUCTURE_PIECE_TYPES.register("giant_volcano_piece", () -> GiantVolcanoPiece::new);

    /**
     * Call this once, during mod setup, before the registry events fire.
     */
    public static void register(IEventBus modEventBus) {
        STRUCTURE_TYPES.register(modEventBus);
        STRUCTURE_PIECE_TYPES.register(modEventBus);
        MideLor.LOGGER.info("[THE SCORCHED] Registered structures");
    }

}
