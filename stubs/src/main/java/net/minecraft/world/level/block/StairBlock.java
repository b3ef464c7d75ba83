// Stand-in for Minecraft's StairBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.VanillaShapes;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<VanillaShapes.StairsShape> SHAPE = EnumProperty.m_61587_("shape", VanillaShapes.StairsShape.class);

    /**
     * base is ignored; Minecraft's stairs take some behaviour from that block.
     */
    public StairBlock(Supplier<BlockState> base, Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(VanillaShapes.HALF, VanillaShapes.Half.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, VanillaShapes.HALF, SHAPE, BlockStateProperties.f_61362_);
    }
}
