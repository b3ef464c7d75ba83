// Stand-in for Minecraft's SoundType (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F);

    public SoundType(float volume, float pitch) {
    }
}
