// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class LivingEntity extends Entity {
    private float health;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    /** The base value from the type's attributes; a type without them uses the attribute's default. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeSupplier supplier = DefaultAttributes.getSupplier(getType());
        return supplier != null && supplier.hasAttribute(attribute) ? supplier.getBaseValue(attribute) : attribute.value().getDefaultValue();
    }

    public float getHealth() { return health; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Takes the full amount and always returns true here; Minecraft applies invulnerability
        // time, armour and death, and can return false.
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public boolean isBaby() { return false; }
    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }
    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) {
        setBedOccupied(pos, true);
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        sleepingPos = pos;
    }

    public void stopSleeping() {
        if (sleepingPos != null) {
            setBedOccupied(sleepingPos, false);
            // Stands the entity straight above the bed here; Minecraft searches around the bed for
            // a free spot to stand up in.
            setPos(sleepingPos.getX() + 0.5, sleepingPos.getY() + 1.0, sleepingPos.getZ() + 0.5);
            sleepingPos = null;
        }
    }

    private void setBedOccupied(BlockPos pos, boolean occupied) {
        BlockState state = level().getBlockState(pos);
        if (state.getBlock() instanceof BedBlock) {
            level().setBlock(pos, state.setValue(BedBlock.OCCUPIED, occupied), 3);
        }
    }
}
