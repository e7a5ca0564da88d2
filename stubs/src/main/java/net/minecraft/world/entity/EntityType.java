// Stand-in for Minecraft 1.20.1: an entity type made by its builder from a factory and a category.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "minecraft:player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20712_("minecraft:item");

    private final EntityFactory<T> factory;
    private final String id;
    /**
     * Every type is 0.6 by 1.8 here; the game sizes each type from its builder.
     */
    public final float width = 0.6F, height = 1.8F;

    EntityType(EntityFactory<T> factory, String id) {
        this.factory = factory; this.id = id;
    }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public String getDescriptionId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        String full = key != null ? key.toString() : id.contains(":") ? id : "minecraft:" + id;
        return "entity." + full.replace(':', '.');
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * This range and the category are both dropped here; the game keeps them on the built
         * type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, id); }
    }
}
