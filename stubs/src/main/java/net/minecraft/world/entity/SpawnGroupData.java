// Stand-in for Minecraft's SpawnGroupData (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
