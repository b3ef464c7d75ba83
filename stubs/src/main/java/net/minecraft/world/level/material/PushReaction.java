// Stand-in for Minecraft's PushReaction (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY }
