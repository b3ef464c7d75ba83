// Stand-in for Minecraft's SoundSource (host API, not its real code): the categories this mod names.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, WEATHER, BLOCKS, NEUTRAL, PLAYERS
}
