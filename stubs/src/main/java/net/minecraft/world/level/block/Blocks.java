// Stand-in for Minecraft's Blocks: those the mod names, plus a bed and a door.
package net.minecraft.world.level.block;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Each block is a plain Block with no properties set, unlike Minecraft, where air and lava
     * have their own classes.
     */
    public static final Block AIR = register("air", Block::new);
    public static final Block LAVA = register("lava", Block::new);
    public static final Block BLACKSTONE = register("blackstone", Block::new);
    public static final Block BASALT = register("basalt", Block::new);
    public static final Block TUFF = register("tuff", Block::new);
    public static final Block MAGMA_BLOCK = register("magma_block", Block::new);
    public static final Block OBSIDIAN = register("obsidian", Block::new);
    public static final Block GRAVEL = register("gravel", Block::new);
    public static final Block RED_BED = register("red_bed", BedBlock::new).withTags(Set.of(BlockTags.BEDS));
    public static final Block OAK_DOOR = register("oak_door", DoorBlock::new);

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.BLOCK.register(id,
                () -> factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
    }

    private Blocks() {}
}
