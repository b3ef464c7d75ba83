/*
 * Implements a pressure plate with an on/off output: it emits 15 whenever at least one entity of
 * the configured class touches its detection box, and 0 otherwise. The plate's state keeps only a
 * POWERED flag, and the two signal methods map between that flag and the strength.
 */
package net.drasanix.immortalobsidian.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BasePressurePlateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PressurePlateBlockMod extends BasePressurePlateBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    private final Sensitivity sensitivity;

    public PressurePlateBlockMod(PressurePlateBlockMod.Sensitivity p_153154_, BlockBehaviour.Properties p_153155_, BlockSetType p_273306_) {
        super(p_153155_, p_273306_);
        // The default state starts unpowered, which requires POWERED to be added in m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, Boolean.valueOf(false)));
        this.sensitivity = p_153154_;
    }

    protected int m_6016_(BlockState p_153171_) {
        // The output has just two levels; for example, a powered state gives 15 and an unpowered
        // one gives 0.
        return p_153171_.m_61143_(POWERED) ? 15 : 0;
    }

    protected BlockState m_7422_(BlockState p_153165_, int p_153166_) {
        // Any strength above zero sets the flag, so both 1 and 15 map to powered.
        return p_153165_.m_61124_(POWERED, Boolean.valueOf(p_153166_ > 0));
    }

    protected int m_6693_(Level p_153159_, BlockPos p_153160_) {
        // The switch covers all three Sensitivity constants, so filterClass is set on every path.
        Class filterClass = switch(this.sensitivity) {
            case EVERYTHING -> Entity.class;
            case MOBS -> LivingEntity.class;
            case PLAYERS -> Player.class;
        };

        // The box f_49287_ is shifted to this position and entities of filterClass are counted
        // inside it; a count of one or more returns 15, and zero returns 0.
        return m_289607_(p_153159_, f_49287_.m_82338_(p_153160_), filterClass) > 0 ? 15 : 0;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_49915_) {
        p_49915_.m_61104_(POWERED);
    }

    public static enum Sensitivity {
        EVERYTHING,
        MOBS,
        PLAYERS;
    }

}
