// Stand-in for Minecraft's BlockState (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

// A block plus its property values; one instance per distinct value map (see StateDefinition).
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    public Block m_60734_() { return block; }
    public Map<Property<?>, Comparable<?>> values() { return values; }

    public boolean m_61138_(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(p, v);
        return definition.state(m);
    }

    public boolean m_155947_() { return block instanceof net.minecraft.world.level.block.EntityBlock; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /**
     * A fixed list of four blocks decides here, while Minecraft reads a replaceable flag set in
     * each block's properties.
     */
    public boolean m_247087_() { return m_60795_() || block == Blocks.f_49990_ || block == Blocks.f_49991_ || block == Blocks.f_50083_; }
    public boolean m_60629_(BlockPlaceContext ctx) { return block.m_6864_(this, ctx); }
    public boolean m_280296_() { return !m_60795_() && block.properties().hasCollision; }
    public FluidState m_60819_() { return block.m_5888_(this); }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }
    public BlockState m_60717_(Rotation r) { return block.m_6843_(this, r); }
    public MenuProvider m_60750_(Level level, BlockPos pos) { return block.m_7246_(this, level, pos); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }
    /**
     * The direction is ignored; Minecraft tests the state's support shape on that face.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction d) { return m_280296_(); }
    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType t) { return block.m_7357_(this, level, pos, t); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

    public void m_60701_(LevelAccessor level, BlockPos pos, int flags) {
        // Directions go in enum order, whereas Minecraft goes west, east, north, south, down, up
        // and passes a recursion limit that this stub does not have.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = level.m_8055_(n);
            BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), this, level, n, pos);
            if (updated == ns) continue;
            if (updated.m_60795_() && level instanceof Level l) l.m_46953_(n, (flags & 32) == 0, null);
            else level.m_7731_(n, updated, flags);
        }
    }

    // Forge: posts BlockToolModificationEvent; a listener's final state wins, else the block's own answer.
    public BlockState getToolModifiedState(UseOnContext ctx, ToolAction action, boolean simulate) {
        BlockEvent.BlockToolModificationEvent event = new BlockEvent.BlockToolModificationEvent(this, ctx, action, simulate);
        if (MinecraftForge.EVENT_BUS.post(event)) return null;
        return event.getFinalState() != this ? event.getFinalState() : block.getToolModifiedState(this, ctx, action, simulate);
    }

    @Override
    public String toString() { return block + "" + values; }
}
