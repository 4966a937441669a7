// Stand-in for Minecraft's PathNavigation: walks the mob in a straight line to its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private double speedModifier;
    private boolean canFloat;
    protected PathNavigation(Mob mob) { this.mob = mob; }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        // Always true here; the game returns false when it finds no path to the point.
        return true;
    }

    public boolean isDone() { return target == null; }
    public void stop() { target = null; }
    public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }
    public boolean canFloat() { return canFloat; }

    public void tick() {
        if (target == null) {
            return;
        }
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
        Vec3 delta = new Vec3(target.x() - mob.getX(), target.y() - mob.getY(), target.z() - mob.getZ());
        double distance = Math.sqrt(delta.x() * delta.x() + delta.y() * delta.y() + delta.z() * delta.z());
        if (distance <= step) {
            mob.setPos(target.x(), target.y(), target.z());
            target = null;
        } else {
            mob.setYRot((float) Math.toDegrees(Math.atan2(delta.z(), delta.x())) - 90.0F);
            mob.setPos(mob.getX() + delta.x() / distance * step, mob.getY() + delta.y() / distance * step, mob.getZ() + delta.z() / distance * step);
        }
    }
}
