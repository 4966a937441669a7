// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

/**
 * Fewer constants than Minecraft's, so ordinals differ from the real ones.
 */
public enum ChatFormatting {
    BLACK,
    DARK_RED,
    GOLD,
    GRAY,
    DARK_GRAY,
    GREEN,
    RED,
    YELLOW,
    BOLD,
    STRIKETHROUGH
}
