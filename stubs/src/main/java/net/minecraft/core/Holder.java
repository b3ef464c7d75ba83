// Stand-in for Minecraft's Holder (host API, not its real code): a reference to a registry value.
package net.minecraft.core;

public interface Holder<T> {
    // value
    T m_203334_();

    // unwrapKey: the registry key, if the holder has one
    default java.util.Optional<net.minecraft.resources.ResourceKey<T>> m_203543_() { return java.util.Optional.empty(); }

    // direct(value)
    static <T> Holder<T> m_205709_(T value) { return () -> value; }
}
