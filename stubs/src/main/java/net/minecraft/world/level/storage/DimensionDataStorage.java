// Stand-in for Minecraft's DimensionDataStorage: saved data read from and written to the data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }
    private Path file(SavedDataType<?> type) { return dataFolder.resolve(type.id().getNamespace()).resolve(type.id().getPath() + ".dat"); }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, ignored -> {
            if (!Files.exists(file(type))) {
                return type.constructor().get();
            }
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file(type)))) {
                return type.codec().decode(in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file(type), e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        cache.forEach((type, data) -> {
            if (data.isDirty()) {
                try {
                    Files.createDirectories(file(type).getParent());
                    // Java object serialization is used here, not compressed NBT as in Minecraft,
                    // and the first failed write throws, so the remaining entries are not saved.
                    try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file(type)))) {
                        out.writeObject(((SavedDataType<SavedData>) type).codec().encode(data));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Could not write " + file(type), e);
                }
                data.setDirty(false);
            }
        });
    }
}
