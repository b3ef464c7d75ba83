/*
 * Holds flux energy in a block entity (the base gets 60000 and 1536) with a two-slot item
 * inventory. On each tick the base tick runs first. Then the item in slot 0 gains one damage point
 * for 10 energy while the store is not full, and the item in slot 1 loses one damage point for 10
 * energy while at least 10 is stored. The inventory is offered whole for a null side and per side
 * through WrappedHandler, is saved under "inventory", and can be spilled into the world with
 * drops().
 */
package net.drasanix.immortalobsidian.block.entity;

import java.util.Map;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.item.flux.ArmorItemFlux;
import net.drasanix.immortalobsidian.item.flux.ItemFluxBase;
import net.drasanix.immortalobsidian.menu.FluxStorageMenu;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxStorageEnity extends FluxBlockEntityBase {

    public FluxStorageEnity(BlockPos blockPos, BlockState blockState) {
        super(InitBlockEntities.FLUX_STORAGE.get(), blockPos, blockState, 60000, 1536, false);

        // Only the top face is set to OUTPUT; the other five faces are NULL.
        trasmissionMap.put(Direction.UP, Trasmission.OUTPUT);
        trasmissionMap.put(Direction.DOWN, Trasmission.NULL);
        trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        trasmissionMap.put(Direction.WEST, Trasmission.NULL);

        // Reports a count of 2, but every index reads 0 and writes are ignored, so the menu only
        // ever receives zeros from it.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int i) {
                switch (i) {
                    default: return 0;
                }
            }

            @Override
            public void m_8050_(int i, int i1) {
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Has two slots, 0 and 1, and calls m_6596_ on the owning entity after every change to their
     * contents.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            FluxStorageEnity.this.m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            switch (slot) {
                default:
                    // The switch has only a default branch, so every slot accepts the same items:
                    // ItemFluxBase or ArmorItemFlux.
                    return stack.m_41720_() instanceof ItemFluxBase || stack.m_41720_() instanceof ArmorItemFlux;
            }
        }
    };
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Map.of has no UP key, so item handler queries for the top face fall through to the base
     * capability. WEST's predicates name slots 0 and 1, while NORTH and EAST name only slot 1.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap = Map.of(Direction.DOWN,
            LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 2, (i, s) -> false)),
            Direction.NORTH,
            LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    (index) -> index == 1,
                    (index, stack) -> itemHandler.isItemValid(1, stack))),
            Direction.SOUTH,
            LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 2, (i, s) -> false)),
            Direction.EAST,
            LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    (i) -> i == 1,
                    (index, stack) -> itemHandler.isItemValid(1, stack))),
            Direction.WEST,
            LazyOptional.of(() -> new WrappedHandler(itemHandler,
                    (index) -> index == 0 || index == 1,
                    (index, stack) -> itemHandler.isItemValid(0, stack) || itemHandler.isItemValid(1, stack))));
    protected final ContainerData data;

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        super.getCapability(cap, side);

        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side, as used for internal access, gets the unwrapped handler.
            if (side == null) {
                return lazyItemHandler.cast();
            }
            // Any side missing from the map, which is only UP, reaches the base class at the end.
            if (directionWrappedHandlerMap.containsKey(side)) {
                return directionWrappedHandlerMap.get(side).cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Until this runs, lazyItemHandler is empty, so null-side queries return an empty
        // optional.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // The same "inventory" key is read back in m_142466_; both keys must match or the slots
        // load empty.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
    }

    public void drops() {
        // Copies each handler slot into a container of the same size so that Containers can drop
        // the stacks at this entity's position.
        SimpleContainer inventory = new SimpleContainer(2);
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, FluxStorageEnity flux) {
        FluxBlockEntityBase.tick(level, blockPos, blockState, flux);

        // Worked case: the slot 0 item has damage 5 and max damage 100, and the store is below
        // capacity, so the item becomes damage 6 and 10 energy is offered to the store.
        if(flux.itemHandler.getStackInSlot(0) != null && (flux.getEnergyStorage().getEnergyStored() < flux.getEnergyStorage().getMaxEnergyStored())) {
            int damage = flux.itemHandler.getStackInSlot(0).m_41773_();
            // Stops once the damage equals the max damage, so the item cannot pass its limit.
            if(damage < flux.itemHandler.getStackInSlot(0).m_41776_()) {
                flux.itemHandler.getStackInSlot(0).m_41721_(damage + 1);
                flux.getEnergyStorage().receiveEnergy(10, false);
            }
        }

        // Worked case: with 25 stored and a slot 1 item at damage 3, the item goes to damage 2 and
        // the store drops to 15. At damage 0 nothing changes and no energy is used.
        if(flux.itemHandler.getStackInSlot(1) != null && (flux.getEnergyStorage().getEnergyStored() >= 10) ) {
            int damage = flux.itemHandler.getStackInSlot(1).m_41773_();
            if(damage > 0) {
                flux.itemHandler.getStackInSlot(1).m_41721_(damage - 1);
                flux.getEnergyStorage().extractEnergy(10, false);
            }
        }
    }

    @Override
    public Component m_5446_() {
        // Shows the name in dark purple.
        return Component.m_237115_("Flux Storage").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int i, Inventory inventory, Player player) {
        // The menu gets this entity and the shared data object, so it sees the same two slots.
        return new FluxStorageMenu(i, inventory, this, this.data);
    }
}
