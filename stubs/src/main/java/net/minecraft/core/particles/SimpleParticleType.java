// Stand-in for Minecraft's SimpleParticleType (host API, not its real code): a plain particle kind.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
