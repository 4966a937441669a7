/*
 * Keeps each player's Ashbound quest progress, the current task index and whether the book was
 * given, in one saved-data object held in the server's data storage. Every public method is
 * static: it fetches or creates the saved data, fetches or creates the player's entry, and setters
 * then change it and call setDirty so the change is written on the next save. The codecs turn the
 * UUID-keyed map into a string-keyed one for saving and back again on load.
 */
package com.midelor.quest;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class AshboundQuestData extends SavedData {
    /**
     * Both fields are optional with defaults 0 and false, so an entry saved without one of them
     * still loads.
     */
    private static final Codec<PlayerQuestProgress> PLAYER_PROGRESS_CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("task_index", 0).forGetter(progress -> progress.currentTaskIndex),
                    Codec.BOOL.optionalFieldOf("received_book", false).forGetter(progress -> progress.receivedBook)
            ).apply(instance, PlayerQuestProgress::new)
    );

    private static final Codec<Map<UUID, PlayerQuestProgress>> PLAYER_MAP_CODEC =
            Codec.unboundedMap(Codec.STRING, PLAYER_PROGRESS_CODEC)
                    .xmap(stringMap -> {
                        Map<UUID, PlayerQuestProgress> uuidMap = new HashMap<>();

                        for (Map.Entry<String, PlayerQuestProgress> entry : stringMap.entrySet()) {
                            try {
                                uuidMap.put(UUID.fromString(entry.getKey()), entry.getValue());
                            } catch (IllegalArgumentException ignored) {
                                // Skip keys that are not valid UUIDs.
                            }
                        }

                        return uuidMap;
                    }, uuidMap -> {
                        Map<String, PlayerQuestProgress> stringMap = new HashMap<>();

                        for (Map.Entry<UUID, PlayerQuestProgress> entry : uuidMap.entrySet()) {
                            stringMap.put(entry.getKey().toString(), entry.getValue());
                        }

                        return stringMap;
                    });

    /**
     * The whole saved file is just the player map; loading builds the object through the private
     * copying constructor.
     */
    public static final Codec<AshboundQuestData> CODEC =
            PLAYER_MAP_CODEC.xmap(
                    AshboundQuestData::new,
                    data -> data.playerProgress
            );

    /**
     * Saved under the midelor:ashbound_quests id; the no-argument constructor supplies an empty
     * object when nothing is saved yet, and DataFixTypes.LEVEL selects the level data fixer.
     */
    public static final SavedDataType<AshboundQuestData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("midelor", "ashbound_quests"),
            AshboundQuestData::new,
            CODEC,
            DataFixTypes.LEVEL
    );

    private final Map<UUID, PlayerQuestProgress> playerProgress;

    public AshboundQuestData() {
        this.playerProgress = new HashMap<>();
    }

    private AshboundQuestData(Map<UUID, PlayerQuestProgress> playerProgress) {
        // Copies the decoded map into a new HashMap so new player entries can be added later.
        this.playerProgress = new HashMap<>(playerProgress);
    }

    /**
     * Goes through the server's data storage, so every player and caller shares one
     * AshboundQuestData object.
     */
    private static AshboundQuestData get(ServerPlayer player) {
        return player.level().getServer()
                .getDataStorage()
                .computeIfAbsent(TYPE);
    }

    private PlayerQuestProgress getProgress(ServerPlayer player) {
        // Creates an entry at index 0 with no book on first access; plain reads such as
        // getCurrentTaskIndex create it too but do not mark the data dirty.
        return this.playerProgress.computeIfAbsent(player.getUUID(), uuid -> new PlayerQuestProgress(0, false));
    }

    public static int getCurrentTaskIndex(ServerPlayer player) {
        return get(player).getProgress(player).currentTaskIndex;
    }

    public static void setCurrentTaskIndex(ServerPlayer player, int index) {
        AshboundQuestData data = get(player);
        PlayerQuestProgress progress = data.getProgress(player);

        // The index is stored exactly as given, with no range check.
        progress.currentTaskIndex = index;
        data.setDirty();
    }

    public static void completeCurrentTask(ServerPlayer player) {
        AshboundQuestData data = get(player);
        PlayerQuestProgress progress = data.getProgress(player);

        // Advances by one, so index 2 becomes 3; repeated calls keep going past the task count,
        // which the book treats as finished.
        progress.currentTaskIndex++;
        data.setDirty();
    }

    public static boolean hasReceivedBook(ServerPlayer player) {
        return get(player).getProgress(player).receivedBook;
    }

    public static void setReceivedBook(ServerPlayer player, boolean value) {
        AshboundQuestData data = get(player);
        PlayerQuestProgress progress = data.getProgress(player);

        progress.receivedBook = value;
        data.setDirty();
    }

    /**
     * Puts the player back at task 0 with no book received, keeping the entry itself in the map.
     */
    public static void reset(ServerPlayer player) {
        AshboundQuestData data = get(player);
        PlayerQuestProgress progress = data.getProgress(player);

        progress.currentTaskIndex = 0;
        progress.receivedBook = false;
        data.setDirty();
    }

    /**
     * Mutable holder so the static setters can change an entry in place inside the map.
     */
    private static class PlayerQuestProgress {
        private int currentTaskIndex;
        private boolean receivedBook;

        private PlayerQuestProgress(int currentTaskIndex, boolean receivedBook) {
            this.currentTaskIndex = currentTaskIndex;
            this.receivedBook = receivedBook;
        }
    }
}
