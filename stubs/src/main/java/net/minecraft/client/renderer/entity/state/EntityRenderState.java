// Stand-in for Minecraft's EntityRenderState, with the GeoRenderState GeckoLib adds to it.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.renderer.base.GeoRenderState;

public class EntityRenderState implements GeoRenderState {
    public boolean isInvisible;
    public int lightCoords = 0xF000F0;
}
