/*
 * Sets the mod up from its constructor. It calls the register methods for blocks, block entities,
 * features, structures, items and entities on the mod event bus, then calls
 * MideLorTerraBlender.register(). On the client it also adds the renderer listener. Last, it adds
 * listeners for entity attributes and spawn placements, which run when their events fire later.
 */
package com.midelor;

import com.midelor.block.ModBlocks;
import com.midelor.block.entity.ModBlockEntities;
import com.midelor.entity.ModEntities;
import com.midelor.item.ModItems;
import com.midelor.worldgen.ModFeatures;
import com.midelor.worldgen.ModStructures;
import com.midelor.worldgen.MideLorTerraBlender;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MideLor.MOD_ID)
public class MideLor {
    public static final String MOD_ID = "midelor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public MideLor(IEventBus modEventBus, Dist dist) {
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModStructures.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        MideLorTerraBlender.register();

        // Only on the client: a dedicated server has none of the renderer classes it names.
        if (dist == Dist.CLIENT) {
            com.midelor.client.MideLorClient.register(modEventBus);
        }

        // Adding these only queues the handlers, so the entity types they read with get() are
        // looked up when the events fire, not during this constructor.
        modEventBus.addListener(this::registerEntityAttributes);
        modEventBus.addListener(ModEntities::registerSpawnPlacements);

        LOGGER.info("The Scorched initialized");
    }

    /**
     * Each of the three entity types gets the attribute set built by its ModEntities factory. A
     * type added to ModEntities needs its own put here to get attributes.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CINDERLING.get(), ModEntities.createCinderlingAttributes().build());
        event.put(ModEntities.ANCIENT_STRIDER.get(), ModEntities.createAncientStriderAttributes().build());
        event.put(ModEntities.ASHBOUND_FORGER.get(), ModEntities.createAshboundForgerAttributes().build());
    }
}
