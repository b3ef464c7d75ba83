// Stand-in for Minecraft's Explosion (host API, not its real code): what Level.explode hands back.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius) {}
