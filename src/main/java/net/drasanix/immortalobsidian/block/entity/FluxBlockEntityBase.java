/*
 * Stores flux energy for a block and moves it between adjacent blocks of this same family on a
 * fixed tick interval. Each instance owns one AFluxStorage, whose change hook calls m_6596_ and,
 * where level.m_5776_() is false, m_7260_ with flag 3. It also owns a per-direction Trasmission
 * map that decides which sides may push (OUTPUT) or accept (INPUT). The static tick walks this map
 * and hands amounts from this storage to a neighbour's storage. The storage is offered as the
 * Forge ENERGY capability only after onLoad, and the energy level and the map are written and read
 * back under the Flux and FluxTrasmission tags.
 */
package net.drasanix.immortalobsidian.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.drasanix.immortalobsidian.util.AFluxStorage;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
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

public class FluxBlockEntityBase extends BlockEntity implements MenuProvider {
    /**
     * Maps each side to its transfer mode. The constructor fills it with OUTPUT, and subclasses
     * overwrite entries after super returns. Save and load only iterate its keys, so a direction
     * missing from the map is neither written nor read.
     */
    protected final Map<Direction, Trasmission> trasmissionMap;
    /**
     * Created once in the constructor from the capacity and per-operation transfer limit; its
     * overridden onEnergyChanged runs the block-side hook after changes.
     */
    private final AFluxStorage FLUX_STORAGE;
    /**
     * Only handed back through the getter here; FluxManipulatorEntity overrides that getter to
     * return true.
     */
    protected final boolean isLockedTrasmission;
    /**
     * Stays empty until onLoad wraps the storage, so capability queries made before loading get an
     * empty optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public FluxBlockEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState blockState, int capacity, int maxTransfer, boolean isLockedTrasmission) {
        super(type, pos, blockState);
        this.trasmissionMap = new HashMap<>();
        this.isLockedTrasmission = isLockedTrasmission;
        // Every direction from Direction.m_235666_() starts as OUTPUT, before any subclass setup
        // runs.
        for (Direction dir: Direction.m_235666_().toList()) {
            this.trasmissionMap.put(dir, Trasmission.OUTPUT);
        }
        FLUX_STORAGE = new AFluxStorage(capacity, maxTransfer) {
            @Override
            public void onEnergyChanged() {
                // Calls m_6596_ first, then m_7260_ only where f_58857_.m_5776_() is false,
                // passing the same state as both old and new value with flag 3.
                FluxBlockEntityBase.this.m_6596_();
                if(!FluxBlockEntityBase.this.f_58857_.m_5776_()) {
                    FluxBlockEntityBase.this.f_58857_.m_7260_( FluxBlockEntityBase.this.m_58899_(),  FluxBlockEntityBase.this.m_58900_(),  FluxBlockEntityBase.this.m_58900_(), 3);
                }
            }
        };
    }
    public AFluxStorage getEnergyStorage() {
        return FLUX_STORAGE;
    }
    public void setEnergyLevel(int energy) {
        this.FLUX_STORAGE.setEnergy(energy);
    }
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Answers ENERGY for any side, including a null side, with the same optional; all other
        // capabilities go to the parent.
        if (cap == ForgeCapabilities.ENERGY)
            return lazyEnergyHandler.cast();
        return super.getCapability(cap, side);
    }
    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier always returns the one FLUX_STORAGE instance, so every holder of this
        // optional works on the same energy.
        lazyEnergyHandler = LazyOptional.of(() -> FLUX_STORAGE);
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // After invalidation the field still holds the dead optional until a later onLoad replaces
        // it.
        lazyEnergyHandler.invalidate();
    }
    @Override
    protected void m_183515_(CompoundTag nbt) {
        // The keys Flux and FluxTrasmission must match what m_142466_ reads; each direction is
        // stored under its enum name, with the text from the mode's m_7912_.
        nbt.m_128405_("Flux", FLUX_STORAGE.getEnergyStored());
        CompoundTag tag = new CompoundTag();
        for (Direction dir: this.trasmissionMap.keySet()) {
            tag.m_128359_(dir.name(), trasmissionMap.get(dir).m_7912_());
        }
        nbt.m_128365_("FluxTrasmission", tag);
        super.m_183515_(nbt);
    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The parent load runs first. Only directions already in the map are looked up, each by
        // dir.name(), and the text is turned back into a mode by Trasmission.getTrasmission.
        FLUX_STORAGE.setEnergy(nbt.m_128451_("Flux"));
        CompoundTag tag = nbt.m_128469_("FluxTrasmission");
        for (Direction dir: this.trasmissionMap.keySet()) {
            this.trasmissionMap.put(dir, Trasmission.getTrasmission(tag.m_128461_(dir.name())));
        }
    }
    /**
     * Static so each subclass tick can call it first; it does nothing when level.m_5776_() is
     * true.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, FluxBlockEntityBase entityBase) {
        if (level.m_5776_()) return;
        // Every 20 ticks, push flux from each output side into a neighbouring input side
        if (level.m_46467_() % 20 == 0) {
            for (Direction dir: entityBase.getTrasmissionMap().keySet()) {
                if (entityBase.getTrasmissionMap().containsKey(dir)) {
                    if (entityBase.getTrasmissionMap().get(dir).equals(Trasmission.OUTPUT)) {
                        BlockPos pos1 = pos.m_121945_(dir);
                        if (level.m_7702_(pos1) != null) {
                            // Only neighbours that are themselves FluxBlockEntityBase take part;
                            // no other block or capability is used by this step.
                            if (level.m_7702_(pos1) instanceof FluxBlockEntityBase entityBase1) {
                                if (entityBase1.getTrasmissionMap().containsKey(dir)) {
                                    // The neighbour's entry is read under dir.m_122424_(), not
                                    // dir, and must be INPUT; a NULL or OUTPUT entry there blocks
                                    // the move.
                                    if (entityBase1.getTrasmissionMap().get(dir.m_122424_()).equals(Trasmission.INPUT)) {

                                        int outout = 0;
                                        // A source holding less than 10 sends nothing this cycle.
                                        if (entityBase.getEnergyStorage().getEnergyStored() >= 10) {
                                            // If the target has at least its own max transfer
                                            // free, the amount is the smallest of source energy,
                                            // source max transfer and target max transfer.
                                            // Example: a cable holding 600 sends to an empty
                                            // manipulator (40000, 1000); 0 <= 39000, so the amount
                                            // is min(600, 1000, 1000) = 600.
                                            if (entityBase1.getEnergyStorage().getEnergyStored() <= entityBase1.getEnergyStorage().getMaxEnergyStored()-getMaxTransfer(entityBase1)) {
                                                int k = Math.min(entityBase.getEnergyStorage().getEnergyStored(), getMaxTransfer(entityBase));
                                                outout = Math.min(k, getMaxTransfer(entityBase1));
                                            }
                                            else if (entityBase1.getEnergyStorage().getEnergyStored() < entityBase1.getEnergyStorage().getMaxEnergyStored())  {
                                                int k = Math.min(entityBase.getEnergyStorage().getEnergyStored(), getMaxTransfer(entityBase));
                                                int j = Math.min(entityBase1.getEnergyStorage().getEnergyStored(), getMaxTransfer(entityBase1));
                                                outout = Math.min(k, j);
                                            }
                                            if (outout > 0) {
                                                // Clamps the amount to the target's free space. In
                                                // the 39500 example u = 500, so 500 moves. A full
                                                // target gets 0 from the branches above and is
                                                // skipped.
                                                int u = (entityBase1.getEnergyStorage().getMaxEnergyStored() - entityBase1.getEnergyStorage().getEnergyStored());
                                                outout = outout < u ? outout : u;
                                                // Extraction runs before receiving, and neither
                                                // call's returned amount is checked.
                                                entityBase.getEnergyStorage().extractEnergy(outout, false);
                                                entityBase1.getEnergyStorage().receiveEnergy(outout, false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Static code in this class may read the private storage of any instance, including a
     * neighbour's.
     */
    public static int getMaxTransfer(FluxBlockEntityBase entityBase) {
        AFluxStorage storage = entityBase.FLUX_STORAGE;
        return storage.getMaxTransfer();
    }
    public Map<Direction, Trasmission> getTrasmissionMap() {
        return trasmissionMap;
    }
    public boolean isLockedTrasmission() {
        return isLockedTrasmission;
    }
    /**
     * Built from this entity; m_58483_ returns this same packet, and m_5995_ supplies
     * super.m_187480_() as the tag.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    @Override
    public CompoundTag m_5995_() {
        return super.m_187480_();
    }
    @Override
    public Component m_5446_() {
        // No name at this level; FluxManipulatorEntity and FluxReceiverEntity override this.
        return null;
    }
    public LazyOptional<IEnergyStorage> getLazyEnergyHandler() {
        return lazyEnergyHandler;
    }
    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // No menu here; FluxManipulatorEntity overrides this to return a ManipulatorMenu.
        return null;
    }
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
