// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("item")));
    private final EntityFactory<T> factory;
    private final boolean fireImmune;
    private final String descriptionId;

    private EntityType(EntityFactory<T> factory, boolean fireImmune, ResourceKey<EntityType<?>> id) {
        this.factory = factory;
        this.fireImmune = fireImmune;
        this.descriptionId = id.identifier().toLanguageKey("entity");
    }

    public T create(Level level) { return factory.create(this, level); }
    public boolean fireImmune() { return fireImmune; }
    public String getDescriptionId() { return descriptionId; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private boolean fireImmune;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here; Minecraft's type keeps it and returns it from getCategory.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * Width and height are ignored here, unlike Minecraft, which keeps them as the type's
         * dimensions.
         */
        public Builder<T> sized(float width, float height) { return this; }

        public Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> id) { return new EntityType<>(factory, fireImmune, id); }
    }
}
