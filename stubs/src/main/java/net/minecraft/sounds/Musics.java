// Stand-in for Minecraft's Musics (host API, not its real code): only what this mod names.
package net.minecraft.sounds;

public final class Musics {
    public static final Music f_11649_ = new Music();
}
