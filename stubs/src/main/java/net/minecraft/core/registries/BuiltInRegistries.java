// Stand-in for Minecraft's BuiltInRegistries (host API, not its real code): one MappedRegistry per kind, by registry key.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, MappedRegistry<?>> ALL = new LinkedHashMap<>();

    /**
     * Starts empty, without the vanilla entries Minecraft registers at bootstrap; the same holds
     * for the other three.
     */
    public static final MappedRegistry<Block> f_256975_ = registry("block");
    public static final MappedRegistry<Item> f_257033_ = registry("item");
    public static final MappedRegistry<EntityType<?>> f_256780_ = registry("entity_type");
    public static final MappedRegistry<Enchantment> f_256876_ = registry("enchantment");

    // The registry for this key, made on first use.
    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // Any key gets a new empty registry on demand.
        return (MappedRegistry<T>) ALL.computeIfAbsent(key.m_135782_(), id -> new MappedRegistry<>(key));
    }

    public static <T> MappedRegistry<T> registry(String name) { return registry(Registries.<T>key(name)); }

    public static Collection<MappedRegistry<?>> all() { return Collections.unmodifiableCollection(ALL.values()); }
}
