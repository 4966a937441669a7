// Stand-in for Minecraft's TooltipDisplay; nothing is hidden here.
package net.minecraft.world.item.component;

public record TooltipDisplay() {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
