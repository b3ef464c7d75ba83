// Stand-in for Minecraft's LevelSimulatedReader (host API, not its real code): only what this mod calls.
package net.minecraft.world.level;

public interface LevelSimulatedReader {}
