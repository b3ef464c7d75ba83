// Stand-in for Minecraft's SimpleWaterloggedBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
