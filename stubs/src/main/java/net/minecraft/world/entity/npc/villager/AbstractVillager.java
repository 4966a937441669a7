// Stand-in for Minecraft's AbstractVillager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    private final MerchantOffers offers = new MerchantOffers();
    private Player tradingPlayer;
    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }
    public MerchantOffers getOffers() { return offers; }
    public void setTradingPlayer(Player player) { this.tradingPlayer = player; }
    public Player getTradingPlayer() { return tradingPlayer; }
    /**
     * Only sets the menu: displayName and level are ignored, whereas the game opens it through the
     * player and sends the offers.
     */
    public void openTradingScreen(Player player, Component displayName, int level) { player.containerMenu = new MerchantMenu(this); }

    /** A trade was made: the offer counts a use and the trade's experience is rewarded. */
    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        rewardTradeXp(offer);
    }

    protected abstract void rewardTradeXp(MerchantOffer offer);
    public boolean showProgressBar() { return true; }
}
