// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private static final Direction[] CLOCKWISE = { NORTH, EAST, SOUTH, WEST };
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        for (int i = 0; i < 4; i++) {
            if (CLOCKWISE[i] == this) {
                return CLOCKWISE[(i + 1) % 4];
            }
        }
        throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

    /** The horizontal direction that a yaw in degrees faces (0 is south, 90 is west). */
    public static Direction fromYRot(double yRot) {
        return new Direction[] { SOUTH, WEST, NORTH, EAST }[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }
}
