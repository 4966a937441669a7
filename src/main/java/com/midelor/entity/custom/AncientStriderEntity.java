/*
 * Defines a pathfinding mob that GeckoLib can animate. Each instance keeps its own animation
 * instance cache and returns it from getAnimatableInstanceCache. registerControllers adds no
 * controllers, so no animation is driven from this class.
 */
package com.midelor.entity.custom;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * A large strider of the Scorched lands, animated by GeckoLib.
 */
public class AncientStriderEntity extends PathfinderMob implements GeoEntity {
    /**
     * Built once per entity and tied to this instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AncientStriderEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
