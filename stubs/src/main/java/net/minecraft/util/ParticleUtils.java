// Stand-in for Minecraft's ParticleUtils (host API, not its real code): particles are not drawn here.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public final class ParticleUtils {
    // spawnParticleBelow: does nothing
    public static void m_272037_(Level level, BlockPos pos, RandomSource random, ParticleOptions particle) {
    }
}
