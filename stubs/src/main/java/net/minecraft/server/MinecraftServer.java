// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final DimensionDataStorage dataStorage;
    private final ServerLevel overworld;

    public MinecraftServer(Path worldFolder) {
        this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
        this.overworld = new ServerLevel(this);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public ServerLevel overworld() { return overworld; }
}
