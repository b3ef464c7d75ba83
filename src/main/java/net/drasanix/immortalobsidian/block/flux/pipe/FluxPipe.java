/*
 * Implements a waterloggable pipe block whose six per-side state properties copy the I/O mode that
 * adjacent pipe entities report toward it. Placement builds the state from the neighbours and the
 * fluid in the cell, and server-side neighbour changes rebuild it. When placed, the pipe's entity
 * joins a network reachable through a neighbouring pipe or becomes its master. When the block is
 * replaced, the entity leaves its network and a neighbour rebuilds one before the base class
 * finishes removal.
 */
package net.drasanix.immortalobsidian.block.flux.pipe;

import javax.annotation.Nonnull;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.ticks.ScheduledTick;

import org.jetbrains.annotations.Nullable;

public class FluxPipe extends BaseEntityBlock implements SimpleWaterloggedBlock {

    // Proprietà per la block state
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * One property per side holds the IOType a neighbouring pipe exposes toward this block.
     */
    public static final EnumProperty<FluxPipeEntity.IOType> NORTH = EnumProperty.m_61587_("north", FluxPipeEntity.IOType.class);
    public static final EnumProperty<FluxPipeEntity.IOType> SOUTH = EnumProperty.m_61587_("south", FluxPipeEntity.IOType.class);
    public static final EnumProperty<FluxPipeEntity.IOType> EAST = EnumProperty.m_61587_("east", FluxPipeEntity.IOType.class);
    public static final EnumProperty<FluxPipeEntity.IOType> WEST = EnumProperty.m_61587_("west", FluxPipeEntity.IOType.class);
    public static final EnumProperty<FluxPipeEntity.IOType> UP = EnumProperty.m_61587_("up", FluxPipeEntity.IOType.class);
    public static final EnumProperty<FluxPipeEntity.IOType> DOWN = EnumProperty.m_61587_("down", FluxPipeEntity.IOType.class);

    public FluxPipe(BlockBehaviour.Properties properties) {
        super(properties
                .m_60978_(1.0F)  // Durezza del blocco
                .m_60918_(SoundType.f_56743_)  // Suono del blocco
                .m_60955_());  // Il blocco non occlude le facce adiacenti

        // Every side starts DISABLED and dry; placement overwrites the sides through
        // updateConnections.
        this.m_49959_(this.m_49966_()
                .m_61124_(NORTH, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(SOUTH, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(EAST, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(WEST, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(UP, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(DOWN, FluxPipeEntity.IOType.DISABLED)
                .m_61124_(WATERLOGGED, false));
    }

    /**
     * Builds a new state without writing it to the world. For each side, a neighbouring
     * FluxPipeEntity supplies its IOType for the face pointing back at this pipe; any other block
     * gives DISABLED. For example, a pipe to the east whose west side is OUTPUT sets EAST to
     * OUTPUT here.
     */
    public BlockState updateConnections(Level world, BlockPos pos, BlockState state) {
        for (Direction direction : Direction.values()) {
            BlockEntity neighbor = world.m_7702_(pos.m_121945_(direction));
            FluxPipeEntity.IOType ioType = FluxPipeEntity.IOType.DISABLED;

            if (neighbor instanceof FluxPipeEntity cable) {
                ioType = cable.getIOType(direction.m_122424_());
            }
            state = state.m_61124_(getProperty(direction), ioType);
        }
        return state;
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Only the server recomputes connections; flag 2 sends the new state to clients.
        if (!world.f_46443_) {
            world.m_7731_(pos, updateConnections(world, pos, state), 2);  // Aggiorna le connessioni con i blocchi adiacenti
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Network bookkeeping lives only on the server. If no neighbouring pipe leads to a live
        // master, this pipe starts its own network as master.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof FluxPipeEntity pipe) {
                // Prova a collegarsi a una rete esistente
                if (!pipe.findAndConnectToNetwork()) {
                    // Se non trova una rete esistente, diventa il master di una nuova rete
                    pipe.setMaster();  // Chiama la funzione per assegnare il Master
                }
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block is replaced by a different block. A state change such as a
        // connection update leaves the network intact.
        if (!level.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof FluxPipeEntity pipe) {
                // Rimuovi il cavo dalla rete e riorganizza
                pipe.removeFromNetwork();  // Logica per rimuovere il cavo
                // Runs after removeFromNetwork and before the base call, while this entity is
                // still readable, so a neighbour can rebuild the network.
                pipe.reorganizeNetwork();  // Riorganizza i cavi collegati
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only when the requested type is the registered pipe type, and null
        // otherwise.
        return m_152132_(type, InitBlockEntities.FLUX_PIPE.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> FluxPipeEntity.tick(tickLevel, tickPos, tickState, tickEntity));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxPipeEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;  // Definisce che il blocco usa un modello
    }

    @Nonnull
    @Override
    public BlockState m_7417_(BlockState state, @Nonnull Direction direction, @Nonnull BlockState neighbourState, @Nonnull LevelAccessor world, @Nonnull BlockPos current, @Nonnull BlockPos offset) {
        // A waterlogged pipe schedules a water tick at its own cell, delayed by water's tick
        // delay, so the water keeps flowing. The state comes back unchanged, so connections change
        // only through neighbour updates.
        if (state.m_61143_(WATERLOGGED)) {
            world.m_183324_().m_183393_(new ScheduledTick<>(Fluids.f_76193_, current, world.m_6106_().m_6793_() + Fluids.f_76193_.m_6718_(world), 0L));  // Gestisce lo stato acquatico
        }
        return state;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, SOUTH, EAST, WEST, UP, DOWN, WATERLOGGED);  // Aggiunge queste proprietà alla block state
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // Connections are read from the neighbours at placement. The pipe is waterlogged only when
        // the fluid already in the cell is water.
        return updateConnections(context.m_43725_(), context.m_8083_(), this.m_49966_())
                .m_61124_(BlockStateProperties.f_61362_, world.m_6425_(pos).m_76152_() == Fluids.f_76193_);
    }

    /**
     * Maps each of the six directions to its property. The switch covers every Direction constant,
     * so no default is needed.
     */
    private EnumProperty<FluxPipeEntity.IOType> getProperty(Direction direction) {
        return switch (direction) {
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
            case UP -> UP;
            case DOWN -> DOWN;
        };
    }
}
