// Stand-in for Minecraft's RegistryAccess (host API, not its real code): a type the mod's overrides name.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() { };
}
