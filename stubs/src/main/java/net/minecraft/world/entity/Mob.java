// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new GroundPathNavigation(this, level);
        this.registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes(); }

    /** Spawns on any block that is not air, or anywhere from a spawner. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason,
            BlockPos pos, RandomSource random) { return reason == EntitySpawnReason.SPAWNER || !level.getBlockState(pos.below()).isAir(); }
    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    /**
     * Uses the level's random here; Minecraft gives each entity its own random.
     */
    public RandomSource getRandom() { return level().getRandom(); }
    /**
     * Goes straight to mobInteract here; Minecraft first handles leads, name tags and similar
     * items.
     */
    public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public boolean requiresCustomPersistence() { return false; }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            goalSelector.tick();
            navigation.tick();
            lookControl.tick();
        }
    }
}
