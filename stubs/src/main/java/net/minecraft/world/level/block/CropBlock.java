// Stand-in for Minecraft's CropBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(Properties properties) { super(properties); }

    public IntegerProperty m_7959_() { return f_52244_; }
    public int m_7419_() { return 7; }
    public int m_52305_(BlockState state) { return state.m_61143_(m_7959_()); }
    /**
     * Returns the crop block itself; Minecraft's CropBlock returns wheat seeds here.
     */
    protected ItemLike m_6404_() { return this; }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60713_(Blocks.f_50093_); }

    @Override
    public boolean m_6724_(BlockState state) { return m_52305_(state) < m_7419_(); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Fixed 1 in 5 chance with no light check; Minecraft needs light of 9 or more and varies
        // the chance with the soil around the crop.
        if (m_52305_(state) < m_7419_() && random.m_188503_(5) == 0) level.m_7731_(pos, state.m_61124_(m_7959_(), m_52305_(state) + 1), 2);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_6404_()); }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return m_52305_(state) < m_7419_(); }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Adds 2 to 4 ages; Minecraft's crop adds 2 to 5.
        level.m_7731_(pos, state.m_61124_(m_7959_(), Math.min(m_7419_(), m_52305_(state) + 2 + random.m_188503_(3))), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }
}
