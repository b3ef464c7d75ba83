// Stand-in for Minecraft's RegistrySetBuilder (host API, not its real code): keeps (registry key, bootstrap) pairs for datagen.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>>> entries = new ArrayList<>();

    // add(registry key, bootstrap)
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(Map.entry(key, bootstrap));
        return this;
    }

    public List<Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>>> entries() { return Collections.unmodifiableList(entries); }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void m_254933_(BootstapContext<T> context);
    }
}
