// Stand-in for Minecraft's ScheduledTick (host API, not its real code): only what this mod calls.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public record ScheduledTick<T>(T type, BlockPos pos, long triggerTick, long subTickOrder) {}
