// Stand-in for Minecraft's FallingBlockEntity (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.f_20450_, level);
        m_7678_(x, y, z, 0.0F, 0.0F);
        this.blockState = state;
    }

    public BlockState m_31980_() { return blockState; }

    // Falls by gravity, counting fall distance; on landing on a non-air block it is placed above it and its fall distance
    // is reset.
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82520_(0.0, -0.04, 0.0));
        double ny = m_20186_() + m_20184_().f_82480_;
        net.minecraft.core.BlockPos below = new net.minecraft.core.BlockPos(m_146903_(), (int) Math.floor(ny), m_146907_());
        if (!m_9236_().m_8055_(below).m_60795_()) {
            m_9236_().m_46597_(below.m_7494_(), blockState);
            f_19789_ = 0;
            m_146870_();
        } else {
            f_19789_ -= (float) m_20184_().f_82480_;
            m_20343_(m_20185_(), ny, m_20189_());
        }
    }
}
