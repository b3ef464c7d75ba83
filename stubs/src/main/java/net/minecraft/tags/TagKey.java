// Stand-in for Minecraft's TagKey (host API, not its real code): a tag id plus a static membership binding the launcher fills.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Vanilla interns its keys, but here each m_203882_ call gives a new key, equal to others by
 * registry and location. Membership comes from a static map filled by bind, which vanilla TagKey
 * lacks, and nested tags count only when their registry matches.
 */
public final class TagKey<T> {
    // tag -> entries: values, value ids (ResourceLocation) or included tags (TagKey)
    private static final Map<TagKey<?>, Set<Object>> BINDINGS = new ConcurrentHashMap<>();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public ResourceLocation location() { return location; }
    public ResourceLocation f_203868_() { return location; }

    // Binding: an entry is a value, its id (ResourceLocation) or another TagKey whose members are included.
    public static void bind(TagKey<?> tag, Object entry) {
        BINDINGS.computeIfAbsent(tag, k -> ConcurrentHashMap.newKeySet()).add(entry);
    }

    public boolean contains(T value) { return contains(value, new HashSet<>()); }

    private boolean contains(T value, Set<TagKey<?>> seen) {
        Set<Object> entries = BINDINGS.get(this);
        if (entries == null || !seen.add(this)) {
            return false;
        }
        if (entries.contains(value)) {
            return true;
        }
        ResourceLocation id = BuiltInRegistries.registry(registry).m_7981_(value);
        if (id != null && entries.contains(id)) {
            return true;
        }
        for (Object e : entries) {
            if (e instanceof TagKey<?> inner && inner.registry.equals(registry) && ((TagKey<T>) inner).contains(value, seen)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location); }
    @Override
    public int hashCode() { return registry.hashCode() * 31 + location.hashCode(); }
    @Override
    public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
