// Stand-in for Minecraft's MerchantMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final AbstractVillager trader;
    public MerchantMenu(AbstractVillager trader) { this.trader = trader; }
    public MerchantOffers getOffers() { return trader.getOffers(); }
    public boolean showProgressBar() { return trader.showProgressBar(); }
}
