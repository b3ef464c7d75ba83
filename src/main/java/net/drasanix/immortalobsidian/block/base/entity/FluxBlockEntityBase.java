/*
 * Serves as the abstract base for block entities that hold flux energy and a per-side transmission
 * setting. Each instance owns an AFluxStorage and exposes it as the Forge energy capability from
 * onLoad until invalidateCaps. The same NBT writer stores the energy and every side's Trasmission,
 * and saving, the update tag and the data packet all depend on it, with one reader used to apply
 * each of them. Every energy change marks the entity and, unless m_5776_ holds for the level,
 * sends a block update, while tick sends that update again on every non-client tick.
 */
package net.drasanix.immortalobsidian.block.base.entity;

import java.util.HashMap;
import java.util.Map;

import net.drasanix.immortalobsidian.util.AFluxStorage;
import net.drasanix.immortalobsidian.util.Trasmission;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FluxBlockEntityBase extends BlockEntity implements MenuProvider{

    /**
     * The map is filled by the constructor with Trasmission.NULL for each direction, so save and
     * load always iterate that fixed key set.
     */
    protected final Map<Direction, Trasmission> trasmissionMap = new HashMap<>();
    private final AFluxStorage FLUX_STORAGE;
    protected final boolean isLockedTrasmission;


    public FluxBlockEntityBase(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState, int capacity, int maxTransfer, boolean isLockedTrasmission) {
        super(pType, pPos, pBlockState);
        this.isLockedTrasmission = isLockedTrasmission;
        for (Direction dir : Direction.m_235666_().toList()) {
            trasmissionMap.put(dir, Trasmission.NULL);
        }
        // The anonymous subclass links storage changes back to this entity: each change calls
        // m_6596_, then calls m_7260_ with this position, the current state twice and flag 3,
        // except when m_5776_ is true.
        this.FLUX_STORAGE = new AFluxStorage(capacity, maxTransfer) {
            @Override
            public void onEnergyChanged() {
                m_6596_();
                if (!f_58857_.m_5776_())
                    f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
            }
        };
    }

    /**
     * Stays empty until onLoad runs, so any ENERGY capability request made before then receives an
     * empty optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public AFluxStorage getEnergyStorage() {
        return this.FLUX_STORAGE;
    }

    public void setEnergyLevel(int energy){
        this.FLUX_STORAGE.setEnergy(energy);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the ENERGY capability is answered here, and it ignores the side argument; any other
        // capability falls through to the superclass.
        if(cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier always returns the same FLUX_STORAGE instance, so every holder of the
        // capability shares this entity's energy.
        lazyEnergyHandler = LazyOptional.of(() -> FLUX_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();

        // Invalidating the optional lets its holders know the storage is gone; a later onLoad
        // replaces it with a new optional.
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The stored energy is written under "Flux", and m_142466_ reads it back from the same
        // key.
        pTag.m_128405_("Flux", this.FLUX_STORAGE.getEnergyStored());
        CompoundTag data = new CompoundTag();
        for (Direction dir : this.trasmissionMap.keySet()) {
            // Each side's Trasmission goes into a nested tag, keyed by the direction's enum name,
            // using the string from m_7912_.
            data.m_128359_(dir.name(), this.trasmissionMap.get(dir).m_7912_());
        }
        pTag.m_128365_("FluxTrasmission", data);
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The level is restored through setEnergy, the same path used by setEnergyLevel.
        this.FLUX_STORAGE.setEnergy(pTag.m_128451_("Flux"));
        CompoundTag data = pTag.m_128469_("FluxTrasmission");
        for (Direction dir : this.trasmissionMap.keySet()) {
            // Lookup uses the same enum-name keys the writer used, and Trasmission.getTrasmission
            // converts each string back into a value.
            this.trasmissionMap.put(dir, Trasmission.getTrasmission(data.m_128461_(dir.name())));
        }
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, FluxBlockEntityBase pEntity) {
        if(pLevel.m_5776_()) {
            return;
        }
        // Runs only when m_5776_ is false, and it issues the same flag-3 update on every tick,
        // whether or not the energy changed.
        pLevel.m_7260_(pEntity.f_58858_, pEntity.m_58900_(), pEntity.m_58900_(), 3);
    }

    public static int getMaxTransfer(FluxBlockEntityBase pEntity){
        return pEntity.FLUX_STORAGE.getMaxTransfer();
    }

    public Map<Direction, Trasmission> getTrasmissionMap() {
        return trasmissionMap;
    }

    /**
     * Only the map entry is replaced here; this method neither calls m_6596_ nor sends an update.
     */
    public void replaceTrasmission(Direction dir, Trasmission t) {
        this.trasmissionMap.put(dir, t);
    }

    public boolean isLockedTrasmission() {
        return isLockedTrasmission;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this entity, and onDataPacket passes its tag straight to
        // m_142466_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        this.m_142466_(pkt.m_131708_());
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag starts from the superclass tag and adds the full output of m_183515_, so
        // handleUpdateTag can use the same loader as disk loading.
        CompoundTag tag = super.m_5995_();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public Component m_5446_() {
        return null;
    }

    public LazyOptional<IEnergyStorage> getLazyEnergyHandler() {
        return this.lazyEnergyHandler.cast();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int p_39954_, Inventory p_39955_, Player p_39956_) {
        return null;
    }
}
