// Stand-in for Minecraft's Packet (host API, not its real code): a type the mod's overrides name.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
