// Stand-in for Minecraft's LevelAccessor (host API, not its real code): only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, LevelSimulatedReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    void m_186460_(BlockPos pos, Block block, int delay);
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    RandomSource m_213780_();
    MinecraftServer m_7654_();
    boolean m_5776_();
}
