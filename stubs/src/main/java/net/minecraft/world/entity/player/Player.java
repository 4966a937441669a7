// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;
    protected Player(EntityType<? extends Player> type, Level level) { super(type, level); }
    public Inventory getInventory() { return inventory; }

    /** Throws the stack out as an item entity at the player's eyes. */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // The game spawns it 0.3 below eye level with throw velocity; none is set here.
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + 1.5, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }
}
