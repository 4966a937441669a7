package com.midelor.entity.custom;

import com.midelor.entity.ai.AshboundDayStrollGoal;
import com.midelor.entity.ai.AshboundMoveToBedGoal;
import com.midelor.entity.ai.AshboundMoveToForgeGoal;
import com.midelor.entity.ai.AshboundOpenDoorGoal;
import com.midelor.quest.AshboundBookUtil;
import com.midelor.quest.AshboundQuestData;
import com.midelor.quest.AshboundTasks;
import com.midelor.quest.AshboundTrades;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class AshboundForgerEntity extends AbstractVillager {

    // Keeps track of the last Minecraft day we restocked.
    // -1 means the entity was just created and has not restocked yet.
    private long lastRestockDay = -1;

    public AshboundForgerEntity(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);

        // If the entity ever ends up in water, it will swim up to the surface.
        this.getNavigation().setCanFloat(true);

        // Allow the Forger to open normal wooden doors.
        // This is needed for forge travel and bed travel inside buildings.
        if (this.getNavigation() instanceof GroundPathNavigation groundNavigation) {
            groundNavigation.setCanOpenDoors(true);
        }
    }

    @Override
    protected void registerGoals() {
        // Lowest priority number wins, so lower goals happen first.

        // Priority 0: Avoid drowning. This always comes first.
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // Priority 1: Open doors before trying to path through or into a building.
        this.goalSelector.addGoal(1, new AshboundOpenDoorGoal(this, true));

        // Priority 2: Work time pathing.
        // While the sun is up (sun_angle 270 to 90, sunrise to sunset), the Forger heads to his nearest Ashbound Forge.
        this.goalSelector.addGoal(2, new AshboundMoveToForgeGoal(this, 0.6D, 16));

        // Priority 3: Rest time pathing.
        // While the sun is down (sun_angle 90 to 270), the Forger heads to his nearest placed bed.
        this.goalSelector.addGoal(3, new AshboundMoveToBedGoal(this, 0.6D, 16));



        // Priority 5: Slow random strolling during daytime.
        this.goalSelector.addGoal(5, new AshboundDayStrollGoal(this, 0.35D));

        // Priority 6: Look at nearby players sometimes.
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));

        // Priority 7: Occasionally look around like a villager.
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    public boolean isAshboundWorkTime() {
        // Work time is sun_angle in [270, 360) or [0, 90). For example, 270.0 counts as work and 90.0
        // counts as rest, so the two methods below never overlap.
        float sunAngle = this.level().environmentAttributes().getValue(EnvironmentAttributes.SUN_ANGLE, this.position());

        // sun_angle 270-90 (sunrise to sunset) = Ashbound Forger work time.
        // Everything else = rest time.
        return sunAngle >= 270.0F || sunAngle < 90.0F;
    }

    public boolean isAshboundRestTime() {
        return !this.isAshboundWorkTime();
    }

    @Override
    public void tick() {
        super.tick();

        // Runs only on the server. It wakes a Forger that is still asleep once work time begins at
        // sunrise, so the forge goal can take over from the bed.
        if (!this.level().isClientSide()
                && this.isSleeping()
                && this.isAshboundWorkTime()) {
            this.stopSleeping();
        }
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (this.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.CONSUME;
        }

        // Shift-interacting wipes this player's quest progress and rebuilds the book, so the next
        // plain interaction starts from task 0.
        if (player.isShiftKeyDown()) {
            AshboundQuestData.reset(serverPlayer);
            AshboundBookUtil.refreshBook(serverPlayer);
            player.sendSystemMessage(Component.literal("Ashbound quest progress reset.").withStyle(ChatFormatting.RED));
            return InteractionResult.CONSUME;
        }

        int currentTaskIndex = AshboundQuestData.getCurrentTaskIndex(serverPlayer);

        // Trading is only offered after every task is done. Before that, the interaction only
        // hands out or refreshes the task book.
        if (AshboundTasks.isComplete(currentTaskIndex)) {
            ServerLevel level = (ServerLevel) this.level();

            // Offers must exist before the restock check, otherwise a first-time open would
            // restock an empty list and mark the day as done.
            updateTrades(level);
            restockIfNewMinecraftDay(level);

            if (this.getOffers().isEmpty()) {
                player.sendSystemMessage(Component.literal("The Ashbound Forger has no trades yet.").withStyle(ChatFormatting.RED));
                return InteractionResult.CONSUME;
            }

            // The trading player has to be set before the screen opens so the merchant menu knows
            // who it is dealing with.
            this.setTradingPlayer(serverPlayer);
            this.openTradingScreen(serverPlayer, this.getDisplayName(), 1);
            return InteractionResult.CONSUME;
        }

        // A player who already holds a book just gets its pages rebuilt to match current progress;
        // no second copy is given.
        if (AshboundBookUtil.hasAshboundBook(serverPlayer)) {
            AshboundBookUtil.refreshBook(serverPlayer);
            player.sendSystemMessage(Component.literal("Your Ashbound Task Book has been updated.").withStyle(ChatFormatting.GRAY));
            return InteractionResult.CONSUME;
        }

        // This point is reached only when the player has no book. The received flag is set even if
        // the book had to be dropped on the ground.
        AshboundBookUtil.giveBookIfMissing(serverPlayer);
        AshboundQuestData.setReceivedBook(serverPlayer, true);
        player.sendSystemMessage(Component.literal("The Ashbound Forger gives you an Ashbound Task Book.").withStyle(ChatFormatting.GOLD));

        return InteractionResult.CONSUME;
    }

    /**
     * Offers are created only once, when the list is empty, so repeat interactions never duplicate
     * them.
     */
    protected void updateTrades(ServerLevel level) {
        MerchantOffers offers = this.getOffers();

        if (!offers.isEmpty()) {
            return;
        }

        offers.addAll(AshboundTrades.createNetheriteOffers());
    }

    private void restockIfNewMinecraftDay(ServerLevel level) {
        // A Minecraft day is 24000 ticks. For example, game time 50000 gives day 2. This counts
        // total game time, not the time of day.
        long currentDay = level.getGameTime() / 24000L;

        // Used offers are restocked at most once per day, and only when a player opens trades. A
        // fresh entity starts at -1, so its first open always restocks.
        if (this.lastRestockDay == currentDay) {
            return;
        }

        this.lastRestockDay = currentDay;

        for (MerchantOffer offer : this.getOffers()) {
            if (offer.needsRestock()) {
                offer.resetUses();
            }
        }
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Returning null means the Forger never produces offspring.
        return null;
    }

    // Trading with the Forger gives no experience.
    @Override
    protected void rewardTradeXp(MerchantOffer offer) {
    }

    @Override
    public boolean showProgressBar() {
        return false;
    }

    // Makes the Forger fireproof.
    // Lava/fire contact should not hurt or kill him.
    @Override
    public boolean fireImmune() {
        return true;
    }

    // Prevents damage from reaching the entity.
    // Attacking the Forger does not reduce his health.
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Returning false rejects every kind of damage.
        return false;
    }

    // Keeps the Forger from despawning when players are far away.
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    // Helps the entity stay saved/loaded as a persistent quest NPC.
    @Override
    public boolean requiresCustomPersistence() {
        return true;
    }
}
