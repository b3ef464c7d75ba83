/*
 * Block entity wrapping a BaseSpawner that does the spawning: static clientTick and serverTick
 * advance it on each side, setEntityId chooses the mob, and its data is read and written along
 * with the block entity's own. The update tag is built from the full save output, so the client
 * receives the same spawner data the server stores, and block events the spawner raises come back
 * to it through m_7531_.
 */
package net.drasanix.immortalobsidian.block.flux.spawner;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a mob spawner set to one entity type. The spawn data travels in the update tag, so the
 * client renders the mob and TickEventMod can read SpawnData.entity.id.
 */
public class FluxSpawnerEntity extends BlockEntity {
    /**
     * The anonymous subclass only adds event sending: each event goes out as a FLUX_SPAWNER block
     * event at this position with the spawner's id and a parameter of 0.
     */
    private final BaseSpawner spawner = new BaseSpawner() {
        @Override
        public void m_142523_(Level level, BlockPos pos, int id) {
            level.m_7696_(pos, InitBlocks.FLUX_SPAWNER.get(), id, 0);
        }
    };

    public FluxSpawnerEntity(BlockPos pos, BlockState state) {
        super(InitBlockEntities.FLUX_SPAWNER.get(), pos, state);
    }

    public BaseSpawner getSpawner() {
        return this.spawner;
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, FluxSpawnerEntity entity) {
        entity.spawner.m_151319_(level, pos);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FluxSpawnerEntity entity) {
        // The cast requires that this ticker is attached only on the server; a client Level here
        // would throw ClassCastException.
        entity.spawner.m_151311_((ServerLevel) level, pos);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        // Uses this entity's own level and position fields, so it must run once the entity is
        // placed in a level.
        this.spawner.m_253197_(type, this.f_58857_, random, this.f_58858_);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The base fields are read first, then the spawner reads its own keys from the same tag.
        this.spawner.m_151328_(this.f_58857_, this.f_58858_, tag);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        this.spawner.m_187758_(tag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // Reusing the save method sends the client every field the server persists.
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public boolean m_7531_(int id, int type) {
        // The spawner gets first claim on the event; the base handling runs only if it declines.
        return this.spawner.m_151316_(this.f_58857_, id) || super.m_7531_(id, type);
    }
}
