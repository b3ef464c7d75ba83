/*
 * Abstract base for block entities that keep flux in a FluxBlockStorage and expose it through a
 * LazyOptional. Any nonzero receive or extract on the storage marks the entity changed. Where the
 * level's m_5776_ check is false, it also sends a block update. The amount is saved under "Flux",
 * and the same save feeds the client sync tag and the update packet; both are read back through
 * the same load method. The optional is rebuilt on load and on revive, because invalidation leaves
 * the previous one unusable.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public abstract class FluxBlockEntity extends BlockEntity implements MenuProvider {
    private final FluxBlockStorage fluxStorage;
    protected LazyOptional<IFluxBlock> fluxCap;

    protected ContainerData data;

    public FluxBlockEntity(BlockEntityType<?> type, BlockPos pPos, BlockState pBlockState, int capacaity, int maxTransfer) {
        // The given type is passed on through an unchecked cast.
        super((BlockEntityType<FluxBlockEntity>) type, pPos, pBlockState);
        // This anonymous subclass supplies the change callback, which links storage changes back
        // to this entity.
        this.fluxStorage = new FluxBlockStorage(capacaity, maxTransfer) {
            @Override
            public void onEnergyChanged() {
                FluxBlockEntity.this.m_6596_();
                if (!FluxBlockEntity.this.f_58857_.m_5776_()) {
                    FluxBlockEntity.this.f_58857_.m_7260_(FluxBlockEntity.this.m_58899_(), FluxBlockEntity.this.m_58900_(), FluxBlockEntity.this.m_58900_(), 3);
                }
            }
        };

        this.fluxCap = LazyOptional.of(() -> fluxStorage);
    }

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        // Sends a block update with flag 3 on every call, whether or not anything changed.
        level.m_7260_(f_58858_, blockState, blockState, 3);
    }

    public <T> LazyOptional<T> getCapabilityForComponent(Capability<T> cap, BlockPos componentGlobalPos, Direction componentSide) {
        // Always empty here; a subclass can override it to expose capabilities per component
        // position and side.
        return LazyOptional.empty();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Flux is written before the superclass fields. m_5995_ reuses this method, so the client
        // tag carries the same key.
        pTag.m_128405_("Flux", this.fluxStorage.getFluxStored());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A tag without the key leaves the current amount unchanged.
        if (nbt.m_128441_("Flux")) {
            fluxStorage.setFluxStored(nbt.m_128451_("Flux"));
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        this.fluxCap = LazyOptional.of(() -> fluxStorage);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        m_142466_(pkt.m_131708_());
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from the superclass tag and adds the saved fields, so handleUpdateTag and
        // onDataPacket can hand the result to m_142466_.
        CompoundTag tag = super.m_5995_();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        this.fluxCap = LazyOptional.of(() -> fluxStorage);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidation tells holders of this optional that it is gone. reviveCaps and onLoad then
        // install a new optional over the same storage.
        this.fluxCap.invalidate();
    }

    public ContainerData getData() {
        // Stays null unless a subclass assigns data.
        return this.data;
    }

    @Override
    public Component m_5446_() {
        return null;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return null;
    }
}
