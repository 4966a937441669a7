// Stand-in for Minecraft's MerchantOffer: a trade's result and use count; nothing is paid here.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack result;
    private int uses;

    /**
     * Only the result and uses are kept; the game also keeps the costs, max uses and xp.
     */
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.result = result;
        this.uses = uses;
    }

    public ItemStack getResult() { return result; }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public boolean needsRestock() { return uses > 0; }
    public void resetUses() { uses = 0; }
}
