// Stand-in for Minecraft's Music (host API, not its real code): a biome's music setting; nothing is played.
package net.minecraft.sounds;

public class Music {
}
