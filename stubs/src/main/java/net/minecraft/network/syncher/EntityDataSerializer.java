// Stand-in for Minecraft's EntityDataSerializer (host API, not its real code): marks the value type of synced data.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
