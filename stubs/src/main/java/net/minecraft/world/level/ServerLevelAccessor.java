// Stand-in for Minecraft's ServerLevelAccessor (host API, not its real code): only what this mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
