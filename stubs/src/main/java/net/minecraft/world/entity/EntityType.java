// Stand-in for Minecraft's EntityType (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

/**
 * Types keep only a factory and a size. The builder drops the category, tracking range and update
 * interval, all of which vanilla keeps.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<FallingBlockEntity> f_20450_ = register("falling_block", Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F));
    public static final EntityType<Mob> f_20452_ = register("fox", Builder.<Mob>m_20704_(null, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Mob> f_20550_ = register("bee", Builder.<Mob>m_20704_(null, MobCategory.CREATURE).m_20699_(0.7F, 0.6F));
    public static final EntityType<Mob> f_20566_ = register("enderman", Builder.<Mob>m_20704_(null, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = register("player", Builder.<net.minecraft.world.entity.player.Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

    // The type parameter is raw so `Builder.m_20704_(X::new, ...)` infers T from X's constructor even when X has several.
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType type, Level level);
    }

    private final EntityFactory<T> factory;
    private final float width, height;

    EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    public String m_20675_() {
        ResourceLocation id = m_20613_(this);
        return "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    public float width() { return width; }
    public float height() { return height; }

    /**
     * The fox, bee and enderman types have no factory here, so create gives null for them, while
     * vanilla builds the entity.
     */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); }

    public static Optional<EntityType<?>> m_20637_(CompoundTag tag) {
        return Optional.ofNullable(BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.m_135820_(tag.m_128461_("id"))));
    }

    /**
     * Passengers stored in the tag are not loaded; vanilla loads them recursively and mounts them.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        return m_20637_(tag).map(type -> (Entity) type.m_20615_(level)).map(e -> { e.m_20258_(tag); return after.apply(e); }).orElse(null);
    }

    @Override
    public String toString() { return "EntityType[" + m_20613_(this) + "]"; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
