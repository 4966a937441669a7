/*
 * Client-side tests on a game from StandInGame. The Forger renderer draws the villager body, the
 * plains skin and an ashbound profession overlay in that order; it switches every model to the
 * baby villager model for a baby and draws nothing when he is invisible. The GeckoLib renderers
 * for the Cinderling and Strider resolve their model, texture and animation paths, and only the
 * Cinderling is checked for a glow layer. Client setup offers a configuration screen and logs the
 * player's name. Each test gets a fresh game, and its startup error output is kept in log.
 */
package com.midelor.client;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;
import com.midelor.client.render.AshboundForgerRenderer;
import com.midelor.entity.ModEntities;
import com.midelor.entity.custom.AshboundForgerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.model.npc.BabyVillagerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInGame;

class ClientTest {
    /**
     * Texture ids the Forger's layers are expected to use, compared as strings.
     */
    private static final String PLAINS = "minecraft:textures/entity/villager/type/plains.png";
    private static final String ASHBOUND = "midelor:textures/entity/villager/profession/ashbound_forger.png";

    @TempDir
    Path world;
    StandInGame game;
    String log;

    @BeforeEach
    void start() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is swapped only while the game starts and is restored in finally. The
        // captured text is what the client setup test searches.
        System.setErr(new PrintStream(out, true));
        try {
            game = StandInGame.start(world);
        } finally {
            System.setErr(err);
        }
        log = out.toString();
    }

    @Test
    void forgerIsDrawnWithTheVillagerModelPlainsSkinAndAshboundOverlay() {
        var renderer = (AshboundForgerRenderer) game.getRenderers().get(ModEntities.ASHBOUND_FORGER.get());
        AshboundForgerEntity forger = game.spawn(ModEntities.ASHBOUND_FORGER.get(), 0.5, 64, 0.5);
        VillagerRenderState state = renderer.createRenderState(forger, 0);
        // The Forger has no villager data and is not shown as unhappy in his render state.
        assertNull(state.villagerData);
        assertFalse(state.isUnhappy);

        List<Submission> adult = submit(renderer, forger);
        // Each entry reads texture@order; for example the plains skin is at order 1, over the base
        // at 0 and under the overlay at 2.
        assertEquals(List.of("minecraft:textures/entity/villager/villager.png@0", PLAINS + "@1", ASHBOUND + "@2"), describe(adult));
        assertTrue(adult.stream().noneMatch(s -> s.model() instanceof BabyVillagerModel));

        // As a baby, the base texture and every model change, while the skin and overlay textures
        // stay the same.
        forger.setBaby(true);
        List<Submission> baby = submit(renderer, forger);
        assertEquals(List.of("minecraft:textures/entity/villager/villager_baby.png@0", PLAINS + "@1", ASHBOUND + "@2"), describe(baby));
        assertTrue(baby.stream().allMatch(s -> s.model() instanceof BabyVillagerModel));

        forger.setInvisible(true);
        // When invisible, nothing at all is submitted.
        assertEquals(List.of(), submit(renderer, forger));
    }

    /**
     * Renders one frame into a fresh collector with partial tick 0 and a new pose stack, and
     * returns what was queued.
     */
    private static List<Submission> submit(AshboundForgerRenderer renderer, AshboundForgerEntity forger) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(forger, 0), new PoseStack(), collector);
        return collector.getSubmissions();
    }

    private static List<String> describe(List<Submission> submissions) {
        // Each entry becomes texture@order, so the order of layers is part of the comparison.
        return submissions.stream().map(s -> s.texture() + "@" + s.order()).toList();
    }

    @Test
    void theRenderersAreCreatedAndGeckoLibModelsFindTheirFilesAndTheCinderlingGlows() {
        var cinderling = (GeoEntityRenderer<?, ?>) game.getRenderers().get(ModEntities.CINDERLING.get());
        var strider = (GeoEntityRenderer<?, ?>) game.getRenderers().get(ModEntities.ANCIENT_STRIDER.get());
        assertPaths("cinderling", cinderling.getGeoModel());
        assertPaths("ancientstrider", strider.getGeoModel());
        // Only the Cinderling's renderer is expected to carry an AutoGlowingGeoLayer.
        assertTrue(cinderling.getRenderLayers().stream().anyMatch(layer -> layer instanceof AutoGlowingGeoLayer));
    }

    private static void assertPaths(String name, GeoModel<?> model) {
        // The paths are asked with an empty render state, and the animation path with null. The
        // test therefore only passes if the model gives these paths without reading the state.
        LivingEntityRenderState state = new LivingEntityRenderState();
        assertEquals("midelor:entity/" + name, model.getModelResource(state).toString());
        assertEquals("midelor:textures/entity/" + name + ".png", model.getTextureResource(state).toString());
        assertEquals("midelor:entity/" + name, model.getAnimationResource(null).toString());
    }

    @Test
    void clientSetupOffersTheConfigurationScreenAndLogsThePlayer() {
        // The mod container must hold a config screen factory, and that factory must build a
        // ConfigurationScreen even when the parent screen is null.
        IConfigScreenFactory factory = game.getModContainer().getCustomExtension(IConfigScreenFactory.class);
        assertNotNull(factory);
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(game.getModContainer(), null));
        // The log text is passed as the failure message, so a miss shows what was logged.
        assertTrue(log.contains("MINECRAFT NAME >> " + StandInGame.PLAYER_NAME), log);
    }
}
