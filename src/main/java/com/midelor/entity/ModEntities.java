/*
 * Declares the mod's three entity types in a deferred register, with their hitbox sizes and spawn
 * categories. It also supplies the attribute sets for each type and the ground spawn rules for the
 * two natural spawners. The suppliers only hold values after register() has attached ENTITY_TYPES
 * to the mod event bus and registration has run. registerSpawnPlacements calls get() on them, so
 * it must run after that.
 */
package com.midelor.entity;

import com.midelor.MideLor;
import com.midelor.entity.custom.AncientStriderEntity;
import com.midelor.entity.custom.AshboundForgerEntity;
import com.midelor.entity.custom.CinderlingEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "midelor");

    /**
     * The Cinderling is 0.6 wide and 0.9 tall, fire-immune, and counts as a monster for spawning.
     * The key passed to build carries the same path as the registered name.
     */
    public static final Supplier<EntityType<CinderlingEntity>> CINDERLING = ENTITY_TYPES.register("cinderling",
            () -> EntityType.Builder.of(CinderlingEntity::new, MobCategory.MONSTER)
                    .sized(0.6f, 0.9f).fireImmune().build(key("cinderling")));

    /**
     * The Strider is a creature, not a monster, and larger at 0.9 by 1.7.
     */
    public static final Supplier<EntityType<AncientStriderEntity>> ANCIENT_STRIDER = ENTITY_TYPES.register("ancientstrider",
            () -> EntityType.Builder.of(AncientStriderEntity::new, MobCategory.CREATURE)
                    .sized(0.9f, 1.7f).fireImmune().build(key("ancientstrider")));

    /**
     * The Forger is MISC, and the builder's fireImmune is not set for this type.
     */
    public static final Supplier<EntityType<AshboundForgerEntity>> ASHBOUND_FORGER = ENTITY_TYPES.register("ashbound_forger",
            () -> EntityType.Builder.of(AshboundForgerEntity::new, MobCategory.MISC)
                    .sized(0.6f, 1.95f).build(key("ashbound_forger")));

    /**
     * Builds the registry key "midelor:<name>" that build() needs; for example key("cinderling")
     * gives midelor:cinderling, which matches the id the register assigns to that entry.
     */
    private static ResourceKey<EntityType<?>> key(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("midelor", name));
    }

    /**
     * Starts from the monster defaults and sets health 12, speed 0.3 and attack damage 3; the
     * loading test checks the 12.0 health.
     */
    public static AttributeSupplier.Builder createCinderlingAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    /**
     * Uses plain mob defaults with health 40 and speed 0.2, and adds no attack damage.
     */
    public static AttributeSupplier.Builder createAncientStriderAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    /**
     * Health 20 and speed 0.5, which makes the Forger faster than either mob.
     */
    public static AttributeSupplier.Builder createAshboundForgerAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5);
    }

    /**
     * Both mobs spawn on the ground; the Forger is placed by hand and has no natural spawn.
     */
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the type. ON_GROUND with
        // MOTION_BLOCKING_NO_LEAVES spawns the mob on solid ground and not on top of leaves.
        event.register(CINDERLING.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ANCIENT_STRIDER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    public static void register(IEventBus eventBus) {
        // Attaching the register to the bus is what lets the suppliers above resolve once
        // registration runs.
        ENTITY_TYPES.register(eventBus);
        MideLor.LOGGER.info("Registering entities for midelor");
    }
}
