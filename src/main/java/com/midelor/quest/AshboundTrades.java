/*
 * Builds the eleven Netherite trades a merchant offers: five tools, four armor pieces and two
 * animal armors. Each costs emerald blocks plus Netherite ingots and yields one item. The numeric
 * arguments follow the vanilla MerchantOffer order: uses so far, max uses, experience and price
 * multiplier.
 */
package com.midelor.quest;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class AshboundTrades {

    /**
     * A new MerchantOffers is built on every call, so use counts on one returned list do not carry
     * over to another. Every offer starts at 0 uses, allows 3 uses, and has a 0.2 price
     * multiplier.
     */
    public static MerchantOffers createNetheriteOffers() {
        MerchantOffers offers = new MerchantOffers();

        // Tools
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 8),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_SHOVEL, 1),
                0, 3, 30, 0.2f
        ));
        // Pickaxe and axe share one price, 16 blocks and 1 ingot for 40 xp, so they are twice the
        // shovel's 8 blocks.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 16),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_PICKAXE, 1),
                0, 3, 40, 0.2f
        ));
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 16),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_AXE, 1),
                0, 3, 40, 0.2f
        ));
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 8),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_HOE, 1),
                0, 3, 35, 0.2f
        ));
        // The sword is the only offer needing 2 ingots, and it pairs 16 blocks with the top tool
        // xp of 50.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 16),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 2)),
                new ItemStack(Items.NETHERITE_SWORD, 1),
                0, 3, 50, 0.2f
        ));

        // Armor(s)
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 8),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_HELMET, 1),
                0, 3, 30, 0.2f
        ));
        // Chestplate and leggings match the pickaxe's terms of 16 blocks, 1 ingot and 40 xp.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 16),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_CHESTPLATE, 1),
                0, 3, 40, 0.2f
        ));
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 16),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_LEGGINGS, 1),
                0, 3, 40, 0.2f
        ));
        // The boots sit between the tiers at 12 blocks and 35 xp.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 12),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_BOOTS, 1),
                0, 3, 35, 0.2f
        ));

        // Fancy stuffs
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 24),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_HORSE_ARMOR, 1),
                0, 3, 50, 0.2f
        ));
        // This is the costliest offer, 48 blocks for 60 xp, twice the horse armor's 24 blocks.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD_BLOCK, 48),
                Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                new ItemStack(Items.NETHERITE_NAUTILUS_ARMOR, 1),
                0, 3, 60, 0.2f
        ));

        // The list is returned without being stored here, so the caller decides which merchant
        // holds it.
        return offers;
    }

}
