// The stand-in host: does, plainly, what NeoForge and Minecraft do to load and run this mod.
package standin;

import com.midelor.MideLor;
import com.midelor.MideLorClient;
import com.midelor.entity.ModEntities;
import com.midelor.entity.custom.AshboundForgerEntity;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.LoggerFactory;

public class StandInGame {
    public static final String PLAYER_NAME = "Dev";
    private final ModContainer container;
    private final Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();
    private final Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement<?>> spawnPlacements;
    private final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new LinkedHashMap<>();
    private final MinecraftServer server;

    private StandInGame(Path worldFolder) {
        new Minecraft(new User(PLAYER_NAME));
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer();
        new MideLor(modBus, Dist.CLIENT);
        new MideLorClient(container);
        // The @EventBusSubscriber classes of the mod.
        modBus.register(MideLorClient.class);
        modBus.start();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        attributes.putAll(modBus.post(new EntityAttributeCreationEvent()).getAttributes());
        DefaultAttributes.putAll(attributes);
        spawnPlacements = modBus.post(new RegisterSpawnPlacementsEvent()).getPlacements();
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            tabContents.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        modBus.post(new FMLClientSetupEvent());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers()
                .forEach((type, provider) -> renderers.put(type, provider.create(context)));
        server = new MinecraftServer(worldFolder);
    }

    public static StandInGame start(Path worldFolder) { return new StandInGame(worldFolder); }
    public ModContainer getModContainer() { return container; }
    public Map<EntityType<?>, AttributeSupplier> getAttributes() { return attributes; }
    public Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement<?>> getSpawnPlacements() { return spawnPlacements; }
    public Map<ResourceKey<CreativeModeTab>, List<ItemStack>> getTabContents() { return tabContents; }
    public Map<EntityType<?>, EntityRenderer<?, ?>> getRenderers() { return renderers; }
    public MinecraftServer getServer() { return server; }
    public ServerLevel overworld() { return server.overworld(); }

    public ServerPlayer addPlayer(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(overworld(), name);
        player.setPos(x, y, z);
        overworld().addFreshEntity(player);
        return player;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(overworld());
        entity.setPos(x, y, z);
        overworld().addFreshEntity(entity);
        return entity;
    }

    /**
     * Generates a structure as the game does for a chunk: asks it for its generation point, and
     * has each of its pieces place itself in every chunk its box touches, one chunk box at a time.
     */
    public void generateStructure(Structure structure, ChunkPos chunk, ChunkGenerator generator) {
        ServerLevel level = overworld();
        Structure.GenerationContext context = new Structure.GenerationContext(generator, new RandomState(), chunk, new LevelHeightAccessor() {});
        structure.findValidGenerationPoint(context).ifPresent(stub -> {
            List<StructurePiece> pieces = stub.getPiecesBuilder().build().pieces();
            for (StructurePiece piece : pieces) {
                BoundingBox box = piece.getBoundingBox();
                // Here each piece gets its own pivot, the middle of its own box, computed as
                // (minX+maxX+1)/2 with Java's truncation toward zero. A box from -17 to -1 thus
                // gives -8 here, where BoundingBox.getCenter gives -17+17/2 = -9. The game instead
                // takes a single pivot for every piece from the centre of the first piece's box.
                BlockPos pivot = new BlockPos((box.minX() + box.maxX() + 1) / 2, box.minY(), (box.minZ() + box.maxZ() + 1) / 2);
                for (int cx = box.minX() >> 4; cx <= box.maxX() >> 4; cx++) {
                    for (int cz = box.minZ() >> 4; cz <= box.maxZ() >> 4; cz++) {
                        ChunkPos pos = new ChunkPos(cx, cz);
                        BoundingBox chunkBox = new BoundingBox(pos.getMinBlockX(), Level.MIN_Y, pos.getMinBlockZ(), pos.getMaxBlockX(), Level.MAX_Y, pos.getMaxBlockZ());
                        // The game passes a world-generation random seeded for the chunk and calls
                        // the structure's afterPlace once the pieces are placed; here the level's
                        // own random is used and afterPlace is never called.
                        piece.postProcess(level, new StructureManager(), generator, level.getRandom(), chunkBox, pos, pivot);
                    }
                }
            }
        });
    }

    public void save() { server.getDataStorage().saveAndJoin(); }

    /** One short run: a player talks to an Ashbound Forger once, then the world is saved. */
    public static void main(String[] args) {
        StandInGame game = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        AshboundForgerEntity forger = game.spawn(ModEntities.ASHBOUND_FORGER.get(), 0.5, 64, 0.5);
        ServerPlayer player = game.addPlayer(PLAYER_NAME, 1.5, 64, 0.5);
        forger.interact(player, InteractionHand.MAIN_HAND);
        game.save();
        for (Component line : player.getMessages()) {
            LoggerFactory.getLogger("StandInGame").info("[CHAT] {}", line.getString());
        }
    }
}
