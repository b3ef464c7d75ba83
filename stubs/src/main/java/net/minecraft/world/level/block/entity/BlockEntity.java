// Stand-in for Minecraft's BlockEntity (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
        gatherCapabilities();
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
    }

    /**
     * Only ForgeCaps is written here; Forge's version also writes ForgeData when the block entity
     * has persistent data.
     */
    protected void m_183515_(CompoundTag tag) {
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
    }

    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // saveToItem: the item keeps this block entity's data under BlockEntityTag
    public void m_187476_(net.minecraft.world.item.ItemStack stack) {
        CompoundTag tag = m_187480_();
        tag.m_128359_("id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.registry("block_entity_type").m_7981_(type)));
        stack.m_41784_().m_128365_("BlockEntityTag", tag);
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }

    public void onLoad() {}
    public boolean m_7531_(int id, int param) { return false; }

    public void m_6596_() {
        if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState);
    }
    /**
     * This is empty here. In Minecraft it marks the chunk as changed and, for non-air states,
     * updates neighbours' comparator output.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {}

    public boolean m_58901_() { return removed; }
    public void m_7651_() {
        removed = true;
        invalidateCaps();
    }
}
