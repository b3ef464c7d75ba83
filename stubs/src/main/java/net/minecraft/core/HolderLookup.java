// Stand-in for Minecraft's HolderLookup (host API, not its real code): a type the mod's overrides name.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
    }
}
