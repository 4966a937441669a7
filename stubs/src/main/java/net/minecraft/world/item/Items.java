// Stand-in for Minecraft's Items: those the mod names, with the game's stack sizes.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = register("air", 64);
    /**
     * Block items such as this are plain Items here, not BlockItems with the block description
     * prefix as in the game.
     */
    public static final Item IRON_BLOCK = register("iron_block", 64);
    public static final Item COAL_BLOCK = register("coal_block", 64);
    public static final Item LAVA_BUCKET = register("lava_bucket", 1);
    public static final Item EMERALD_BLOCK = register("emerald_block", 64);
    public static final Item DIAMOND_BLOCK = register("diamond_block", 64);
    public static final Item WRITTEN_BOOK = register("written_book", 16);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", 64);
    public static final Item NETHERITE_SHOVEL = register("netherite_shovel", 1);
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", 1);
    public static final Item NETHERITE_AXE = register("netherite_axe", 1);
    public static final Item NETHERITE_HOE = register("netherite_hoe", 1);
    public static final Item NETHERITE_SWORD = register("netherite_sword", 1);
    public static final Item NETHERITE_HELMET = register("netherite_helmet", 1);
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", 1);
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", 1);
    public static final Item NETHERITE_BOOTS = register("netherite_boots", 1);
    public static final Item NETHERITE_HORSE_ARMOR = register("netherite_horse_armor", 1);
    public static final Item NETHERITE_NAUTILUS_ARMOR = register("netherite_nautilus_armor", 1);

    private static Item register(String name, int maxStackSize) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.ITEM.register(id,
                () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).stacksTo(maxStackSize)));
    }

    private Items() {}
}
