// Stand-in for Minecraft's LevelLightEngine (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.lighting;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

// Light is computed plainly from the stored blocks: sky light 15 under open sky, block light from the block itself.
public class LevelLightEngine {
    private final Level level;

    public LevelLightEngine(Level level) { this.level = level; }

    public LayerLightEventListener m_75814_(LightLayer layer) {
        return layer == LightLayer.SKY ? pos -> level.m_45527_(pos) ? 15 : 0
                : pos -> { var s = level.m_8055_(pos); return s.m_60734_().properties().lightEmission.applyAsInt(s); };
    }
}
