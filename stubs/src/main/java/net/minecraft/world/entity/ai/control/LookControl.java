// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) { this.wanted = new Vec3(x, y, z); }
    public Vec3 getWanted() { return wanted; }

    public void tick() {
        if (wanted != null) {
            // Snaps the body yaw at once here; Minecraft turns the head step by step, limited by
            // the deltas.
            mob.setYRot((float) Math.toDegrees(Math.atan2(wanted.z() - mob.getZ(), wanted.x() - mob.getX())) - 90.0F);
        }
    }
}
