// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    public BlockPlaceContext(Level level, Player player, BlockPos pos) { this.player = player; }
    /**
     * Null player throws here; the game returns NORTH.
     */
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
