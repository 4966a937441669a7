// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final EnumProperty<Direction> HORIZONTAL_FACING =
            new EnumProperty<>("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<BedPart> BED_PART = new EnumProperty<>("part", BedPart.HEAD, BedPart.FOOT);
    public static final BooleanProperty OCCUPIED = new BooleanProperty("occupied");
    public static final BooleanProperty OPEN = new BooleanProperty("open");
    private BlockStateProperties() {}
}
