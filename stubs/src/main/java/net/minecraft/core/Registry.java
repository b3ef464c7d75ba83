// Stand-in for Minecraft's Registry (host API, not its real code): id <-> value lookups; MappedRegistry is the one implementation.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    Set<ResourceLocation> keySet();

    // getKey(value): null if the value is not registered
    ResourceLocation m_7981_(T value);
    // get(id): null if absent
    T m_7745_(ResourceLocation id);
    // getId(value): registration index, -1 if absent
    int m_7447_(T value);

    default Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(m_7745_(id)); }
}
