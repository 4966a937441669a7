// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public final class BuiltInRegistries {
    /**
     * These registries never freeze, so late registration works here, while Minecraft throws once
     * its built-in registries are frozen.
     */
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = new Registry<>();
    public static final Registry<StructurePieceType> STRUCTURE_PIECE = new Registry<>();

    /** In the order the game fills them: blocks before items. */
    public static final List<Registry<?>> REGISTRIES = List.of(BLOCK, ITEM, ENTITY_TYPE, STRUCTURE_TYPE, STRUCTURE_PIECE);
    private BuiltInRegistries() {}
}
