// Stand-in for Forge's RegistryObject (host API, not its real code): looks its value up by id once the registry holds it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T get() {
        // Looked up on the first get and then kept, where Forge binds the value when RegisterEvent
        // fires.
        if (value == null) value = (T) BuiltInRegistries.registry((ResourceKey) registryKey).m_7745_(id);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResourceKey<T> getKey() {
        return ResourceKey.m_135785_((ResourceKey) registryKey, id);
    }
}
