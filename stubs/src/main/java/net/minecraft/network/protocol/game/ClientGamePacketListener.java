// Stand-in for Minecraft's ClientGamePacketListener (host API, not its real code): a type the mod names.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
