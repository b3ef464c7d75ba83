// Stand-in for Minecraft's SlabBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.VanillaShapes;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<VanillaShapes.SlabType> TYPE = EnumProperty.m_61587_("type", VanillaShapes.SlabType.class);

    public SlabBlock(Properties properties) {
        super(properties);
        // Sets only TYPE; Minecraft's slab also sets WATERLOGGED to false in its default state.
        m_49959_(m_49966_().m_61124_(TYPE, VanillaShapes.SlabType.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(TYPE, BlockStateProperties.f_61362_); }
}
