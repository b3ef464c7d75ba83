// Stand-in for Minecraft's MappedRegistry (host API, not its real code): the stand-in's one Registry implementation.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<T> byIndex = new ArrayList<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    // Adds value under id (a second registration of the same id replaces the first); returns value.
    public <V extends T> V register(ResourceLocation id, V value) {
        // A duplicate id silently replaces the old value, shifting the m_7447_ index of every
        // later value down by one; Minecraft's MappedRegistry throws on a duplicate key, and on
        // any register once it is frozen.
        T old = byId.put(id, value);
        if (old != null) {
            byValue.remove(old);
            byIndex.remove(old);
        }
        byValue.put(value, id);
        byIndex.add(value);
        return value;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Override public T m_7745_(ResourceLocation id) { return id == null ? null : byId.get(id); }
    @Override public int m_7447_(T value) { return byIndex.indexOf(value); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }

    @Override
    public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
