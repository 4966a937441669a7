// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final String descriptionId;
    private final int maxStackSize;

    public Item(Properties properties) {
        this.descriptionId = properties.id.identifier().toLanguageKey(properties.descriptionPrefix);
        this.maxStackSize = properties.maxStackSize;
    }

    public String getDescriptionId() { return descriptionId; }
    public int getDefaultMaxStackSize() { return maxStackSize; }

    @Override
    public Item asItem() { return this; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {}

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private String descriptionPrefix = "item";

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public ResourceKey<Item> id() { return id; }
        public Properties useBlockDescriptionPrefix() { descriptionPrefix = "block"; return this; }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
