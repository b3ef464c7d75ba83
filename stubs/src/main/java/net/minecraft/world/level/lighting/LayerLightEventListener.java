// Stand-in for Minecraft's LayerLightEventListener (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

public interface LayerLightEventListener {
    int m_7768_(BlockPos pos);
}
