// Stand-in for Minecraft's Level: blocks (unset is air), entities, game time and day time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level implements LevelReader {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;
    private final boolean clientSide;
    private final Map<Long, BlockState[]> sections = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private int highestBlockY = MIN_Y - 1;
    private long gameTime;
    private long dayTime;
    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    private static long sectionKey(BlockPos pos) {
        return ((long) (pos.getX() >> 4) & 0x3FFFFFL) << 42 | ((long) (pos.getZ() >> 4) & 0x3FFFFFL) << 20 | ((long) (pos.getY() >> 4) & 0xFFFFFL);
    }
    private static int indexInSection(BlockPos pos) { return ((pos.getY() & 15) << 8) | ((pos.getZ() & 15) << 4) | (pos.getX() & 15); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState[] section = sections.get(sectionKey(pos));
        BlockState state = section == null ? null : section[indexInSection(pos)];
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    /**
     * The flags are ignored: no neighbour updates or client sync happen, which the game's flags
     * control.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < MIN_Y || pos.getY() > MAX_Y) {
            return false;
        }
        if (state.isAir() && !sections.containsKey(sectionKey(pos))) {
            return true;
        }
        sections.computeIfAbsent(sectionKey(pos), key -> new BlockState[4096])[indexInSection(pos)] = state;
        if (!state.isAir()) {
            highestBlockY = Math.max(highestBlockY, pos.getY());
        }
        return true;
    }

    /** One above the topmost block that is not air, or the bottom of the world in an empty column. */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so any non-air block counts, unlike game types such as
        // MOTION_BLOCKING that skip some blocks.
        for (int y = highestBlockY; y >= MIN_Y; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public EnvironmentAttributeSystem environmentAttributes() { return new EnvironmentAttributeSystem(this); }
    public DamageSources damageSources() { return new DamageSources(); }
    public RandomSource getRandom() { return random; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getEntities() { return entities; }

    /** One game tick: both clocks advance and every entity ticks. */
    public void tick() {
        gameTime++;
        dayTime++;
        List.copyOf(entities).forEach(Entity::tick);
    }
}
