// Stand-in for Minecraft's ParticleOptions (host API, not its real code): what a particle call takes; nothing is drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
