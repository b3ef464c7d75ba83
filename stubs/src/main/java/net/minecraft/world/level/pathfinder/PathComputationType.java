// Stand-in for Minecraft's PathComputationType (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { AIR }
