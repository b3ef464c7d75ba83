/*
 * Block entity that holds flux energy (60000 as capacity, with 1000 and false passed on to the
 * base) and a two-slot item inventory. Each tick, after the base tick, slot 0 moves flux from an
 * item into the storage and slot 1 moves flux from the storage into an item, 10 units per
 * transfer. The inventory is exposed as an item-handler capability: unsided through a LazyOptional
 * created in onLoad and invalidated in invalidateCaps, and per face through WrappedHandler
 * filters. It is saved under the "inventory" key and spilled by drops when the block is removed.
 */
package net.drasanix.immortalobsidian.block.flux.storage;

import java.util.Map;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.gui.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.FluxApi.FluxEngine;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.drasanix.immortalobsidian.util.WrappedHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxStorageEnity extends FluxBlockEntityBase {
    public FluxStorageEnity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_STORAGE.get(), pos, blockState,
                60000, 1000, false);

        // Only the top face is set to OUTPUT; every other face is NULL.
        trasmissionMap.put(Direction.UP, Trasmission.OUTPUT);
        trasmissionMap.put(Direction.DOWN, Trasmission.NULL);
        trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        trasmissionMap.put(Direction.WEST, Trasmission.NULL);

        data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                switch (index) {
                    default:
                        return 0;
                }
            }

            @Override
            public void m_8050_(int index, int value) {

            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Each change calls m_6596_ on the owning block entity. Both slots accept a stack only if its
     * item is a FluxEngine or FluxHelper reports flux on it.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            FluxStorageEnity.this.m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                default -> stack.m_41720_() instanceof FluxEngine || FluxHelper.hasFlux(stack);
            };
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Per-face views of the same inventory: NORTH and EAST tie their filters to slot 1 and accept
     * only what slot 1 accepts, WEST covers slots 0 and 1, DOWN and SOUTH accept no stacks, and UP
     * has no entry.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap = Map.of(
            Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    i -> i == 2, (i, s) -> false)),

            Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    index -> index == 1, (index, stack) -> itemHandler.isItemValid(1, stack))),
            Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    i -> i == 2, (i, s) -> false)),
            Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    i -> i == 1, (index, stack) -> itemHandler.isItemValid(1, stack))),
            Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    index -> index == 0 || index == 1, (index, stack)
                    -> itemHandler.isItemValid(0, stack) || itemHandler.isItemValid(1, stack))));
    protected final ContainerData data;
    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets the whole unfiltered inventory, which is empty until onLoad has
            // run.
            if (side == null) {
                return lazyItemHandler.cast();
            }
            if (directionWrappedHandlerMap.containsKey(side)) {
                return directionWrappedHandlerMap.get(side).cast();
            }
        }
        // Other capabilities, and item requests from UP, fall through to the base class.
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The unsided handler exists only from this point until invalidateCaps invalidates it.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // The inventory goes under "inventory", the same key m_142466_ reads it back from.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
    }

    public void drops() {
        // A fresh container of the same size receives each slot's stack, and is handed with this
        // block's level and position to Containers.m_19002_.
        SimpleContainer inventory = new SimpleContainer(2);
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FluxStorageEnity storageEnity) {
        FluxBlockEntityBase.tick(level, pos, state, storageEnity);
        // A new TagFlux is made every tick and used only for FluxEngine items.
        TagFlux tf = new TagFlux();

        // Slot 0 drains flux from the item into the storage
        if (storageEnity.itemHandler.getStackInSlot(0) != null && storageEnity.getEnergyStorage()
                .getEnergyStored() <= storageEnity.getEnergyStorage().getMaxEnergyStored() - 10) {
            // The outer check requires room for 10 more, so with capacity 60000 the storage must
            // hold 59990 or less. A FluxEngine stack transfers only when updateFlux with -10
            // returns true, and the storage then receives 10.
            if (storageEnity.itemHandler.getStackInSlot(0).m_41720_() instanceof
                    FluxEngine && tf.updateFlux(storageEnity.itemHandler.getStackInSlot(0), -10)) {

                storageEnity.getEnergyStorage().receiveEnergy(10, false);
            }

            // This path can run in the same tick as the FluxEngine one, so room is checked again;
            // because the check comes before consumeFlux, the item is not drained once the storage
            // is full.
            if(FluxHelper.hasFlux(storageEnity.itemHandler.getStackInSlot(0))
                    && storageEnity.getEnergyStorage().getEnergyStored()
                    <= storageEnity.getEnergyStorage().getMaxEnergyStored() - 10
                    && FluxHelper.consumeFlux(storageEnity.itemHandler.getStackInSlot(0), 10)) {

                storageEnity.getEnergyStorage().receiveEnergy(10, false);
            }
        }

        // Slot 1 charges the item from the storage
        if (storageEnity.itemHandler.getStackInSlot(1) != null
                && storageEnity.getEnergyStorage().getEnergyStored() >= 10) {
            // Mirror of slot 0: at least 10 must be stored, a FluxEngine item gets +10 through
            // updateFlux and the storage then gives up 10.
            if (storageEnity.itemHandler.getStackInSlot(1).m_41720_() instanceof
                    FluxEngine && tf.updateFlux(storageEnity.itemHandler.getStackInSlot(1), 10)) {

                storageEnity.getEnergyStorage().extractEnergy(10, false);
            }
            // Stored energy is rechecked because the FluxEngine path may have just taken 10. With
            // exactly 10 stored, that path leaves 0, this one is skipped and addFlux is never
            // called.
            if(FluxHelper.hasFlux(storageEnity.itemHandler.getStackInSlot(1))
                    && storageEnity.getEnergyStorage().getEnergyStored() >= 10
                    && FluxHelper.addFlux(storageEnity.itemHandler.getStackInSlot(1), 10)) {

                storageEnity.getEnergyStorage().extractEnergy(10, false);
            }
        }

        // Called every tick with the unchanged state as both old and new, using flag 3.
        level.m_7260_(storageEnity.f_58858_, storageEnity.m_58900_(), storageEnity.m_58900_(), 3);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Storage").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p_39956_) {
        // The menu receives this block entity together with its data object.
        return new FluxStorageMenu(id, inventory, this, this.data);
    }
}
