// Stand-in for Minecraft's DefaultedRegistry (host API, not its real code): the type the mod reads registries as.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
