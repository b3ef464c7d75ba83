/*
 * Block entity that turns one input item into a recipe result over several ticks, draining or
 * filling its own flux storage by a signed per-tick rate and burning fuel bought with magma shell
 * fragments. Each tick checks that the machine is assembled, refills fuel, looks up a
 * FluxExchangeRecipe for the three slots, advances progress while flux can flow, and crafts once
 * progress reaches the recipe's time. progress, maxProgress, fuel and maxFlue are exposed to
 * FluxExchangeMenu through data and written to NBT. Item and flux capabilities are offered by
 * block side and, for machine components, through the component map.
 */
package net.drasanix.immortalobsidian.block.flux.exchange;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.block.machine.MachineBlockRegistry;
import net.drasanix.immortalobsidian.block.machine.MachineEntity;
import net.drasanix.immortalobsidian.gui.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.recipe.exchange.FluxExchangeRecipe;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxExchangeEntity extends MachineEntity {
    /**
     * Three slots: 0 is the input, 1 the output and 2 the fuel fragments.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3);
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int INPUT_FUEL_SLOT = 2;

    /**
     * Index 0 is progress, 1 maxProgress, 2 fuel and 3 maxFlue; the count is 4.
     */
    protected final ContainerData data;
    private int progress;
    /**
     * Starts at 1 so the tooltip percentage has a nonzero divisor before a recipe sets it.
     */
    private int maxProgress = 1;
    private int fuel;
    /**
     * Static, so a write through data index 3 changes the fuel capacity of every exchange at once.
     */
    private static int maxFlue = 40;
    /**
     * Zero or negative means flux is drained each tick, positive means it is stored; hasRecipe
     * sets it from the recipe and resetProgress clears it.
     */
    private int fluxPerTick = 0;

    private Item ingredient;


    /**
     * Stays empty until onLoad, so item-handler queries before loading yield nothing.
     */
    private LazyOptional<ItemStackHandler> lazyItemHandler = LazyOptional.empty();

    public FluxExchangeEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_EXCHANGE.get(), pos, blockState, 60000, 10000, MachineBlockRegistry.PRESS);
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> FluxExchangeEntity.this.progress;
                    case 1 -> FluxExchangeEntity.this.maxProgress;
                    case 2 -> FluxExchangeEntity.this.fuel;
                    case 3 -> FluxExchangeEntity.maxFlue;
                    // Indexes outside 0..3 read as 0 and are ignored on write.
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> FluxExchangeEntity.this.progress = value;
                    case 1 -> FluxExchangeEntity.this.maxProgress = value;
                    case 2 -> FluxExchangeEntity.this.fuel = value;
                    case 3 -> FluxExchangeEntity.maxFlue = value;
                }
            }

            public int m_6499_() {
                return 4;
            }
        };
    }

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == null) {
            return LazyOptional.empty();
        }

        boolean sideNull = side == null;
        if ((side == Direction.DOWN || sideNull) && cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        } else if ((sideNull || side == Direction.UP)) {
            if (cap == CapabilityFlux.FLUX_BLOCK) {
                return fluxCap.cast();
            } else {
                return LazyOptional.empty();
            }
        }

        return LazyOptional.empty();
    }

    @Override
    public <T> LazyOptional<T> getCapabilityForComponent(Capability<T> cap, BlockPos componentGlobalPos, Direction componentSide) {
        if (cap == null) {
            return LazyOptional.empty();
        }
        Map<Capability<?>, List<Direction>> capMap = MACHINE.getMapComponent().get(componentGlobalPos);
        if (capMap == null) {
            return LazyOptional.empty();
        }

        List<Direction> allowed = capMap.get(cap);
        if (allowed == null || !allowed.contains(componentSide)) {
            return LazyOptional.empty();
        }

        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        } else if (cap == CapabilityFlux.FLUX_BLOCK) {
            return fluxCap.cast();
        }

        return LazyOptional.empty();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Created here rather than in the constructor so the handler is only handed out once the
        // entity is in a level.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating lets holders of the optional see that the handler is gone after removal.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        nbt.m_128365_("Inventory", itemHandler.serializeNBT());
        // Progress is stored as a short and Fuel as a byte, so fuel round-trips only within
        // -128..127, which covers a maxFlue of 40.
        nbt.m_128376_("Progress", (short)this.progress);
        nbt.m_128405_("MaxProgress", this.maxProgress);
        nbt.m_128405_("FluxPerTick", this.fluxPerTick);
        nbt.m_128344_("Fuel", (byte)this.fuel);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("Inventory"));
        progress = nbt.m_128448_("Progress");
        this.maxProgress = nbt.m_128451_("MaxProgress");
        this.fluxPerTick = nbt.m_128451_("FluxPerTick");
        fuel = nbt.m_128445_("Fuel");
    }

    /**
     * Copies each slot into a temporary container and spills it at this position; FluxExchange
     * calls this when the block is replaced.
     */
    public void drops() {
        SimpleContainer container = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            container.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, container);
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state) {
        // An unassembled machine returns before anything runs, including super.tick; a block that
        // isn't a MachineBlock skips this check.
        if (state.m_60734_() instanceof MachineBlock machine) {
            if (!state.m_61143_(machine.getAssembledProperty())) {
                return;
            }
        }

        // Refuels only once fuel has run out and a fragment sits in the fuel slot.
        if (canAddFuel()) {
            addFuel();
            m_6596_();
        }

        // hasRecipe also loads fluxPerTick from the matched recipe, which canExchangeFlux and
        // increaseCraftingProgress use next.
        if (hasRecipe()) {
            // If flux can't move, progress stalls but isn't reset.
            if (canExchangeFlux()) {
                increaseCraftingProgress();
                m_6596_();
            }

            if (hasProgressFinished()) {
                craftItem();
                resetProgress();
                m_6596_();
            }
        } else {
            // Losing the recipe (input removed, output full, no fuel) clears progress and the flux
            // rate.
            resetProgress();
            m_6596_();
        }

        super.tick(level, pos, state);
    }

    /**
     * Example: at -50 per tick with 30 stored, it returns false; at +50 with 9980 stored of 10000,
     * it also returns false because storage would overflow.
     */
    private boolean canExchangeFlux() {
        if (fluxPerTick <= 0) {
            return FluxHelper.getFluxStored(this) >= -fluxPerTick;
        }

        return FluxHelper.getFluxStored(this) + fluxPerTick <= FluxHelper.getMaxFluxStored(this);
    }

    private void addFuel() {
        // Sets fuel to the full capacity whatever was left, and takes one fragment from the fuel
        // slot.
        this.fuel = maxFlue;
        itemHandler.extractItem(INPUT_FUEL_SLOT, 1, false);
    }

    private boolean canAddFuel() {
        return this.fuel <= 0 && itemHandler.getStackInSlot(INPUT_FUEL_SLOT).m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
    }

    private void resetProgress() {
        progress = 0;
        fluxPerTick = 0;
    }

    /**
     * Calls get() unchecked, so it relies on hasRecipe having found a recipe earlier in the same
     * tick; it also refreshes maxProgress from the recipe's exchanging time.
     */
    private boolean hasProgressFinished() {
        Optional<FluxExchangeRecipe> recipe = getCurrentRecipe();
        this.maxProgress = recipe.get().getExchangingTime();
        return progress >= maxProgress;
    }

    private void increaseCraftingProgress() {
        progress++;
        // Moves the absolute rate out of or into this entity's own flux storage.
        if (fluxPerTick <= 0) {
            FluxHelper.extractFlux(this, -fluxPerTick, false);
        } else {
            FluxHelper.receiveFlux(this, fluxPerTick, false);
        }
    }

    private boolean hasRecipe() {
        Optional<FluxExchangeRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) {
            return false;
        } else {
            ItemStack result = recipe.get().m_8043_(this.m_58904_().m_9598_());
            this.fluxPerTick = recipe.get().getFluxForTick();
            // Needs enough buffered fuel or a fragment to refill, room in the output for the
            // result count, and an output that is empty or holds the same item.
            return canCosumeFuel(recipe.get().getFuel()) && canInsertAmountIntoOutputSlot(result.m_41613_())
                    && canInsertItemIntoOutputSlot(result.m_41720_());
        }
    }

    private boolean canCosumeFuel(int fuel) {
        // A fragment alone is enough because craftItem can refill mid-craft when buffered fuel
        // falls short.
        return this.fuel >= fuel || itemHandler.getStackInSlot(INPUT_FUEL_SLOT).m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
    }

    private Optional<FluxExchangeRecipe> getCurrentRecipe() {
        // All three slots, including output and fuel, are copied, and the recipe's matching
        // decides which of them count.
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return this.f_58857_.m_7465_().m_44015_(FluxExchangeRecipe.Type.INSTANCE, inv, this.f_58857_);
    }

    private boolean canInsertItemIntoOutputSlot(Item item) {
        return itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() || itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        // Example: output holds 60 of a 64-stack and the result yields 5, so 65 > 64 and it
        // returns false.
        return itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <= itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    private void craftItem() {
        Optional<FluxExchangeRecipe> recipe = getCurrentRecipe();
        ItemStack result = recipe.get().m_8043_(this.m_58904_().m_9598_());
        // Example: fuel 3 and cost 10 give -7; addFuel sets 40 and the deficit brings it to 33.
        // hasRecipe has already required a fragment whenever buffered fuel was short.
        this.fuel -= recipe.get().getFuel();
        if (this.fuel < 0) {
            int fuel = this.fuel;
            addFuel();
            this.fuel += fuel;
        }

        this.itemHandler.extractItem(INPUT_SLOT, 1, false);
        // The output is rebuilt as a new stack of the result item with the old count plus the
        // result count.
        this.itemHandler.setStackInSlot(OUTPUT_SLOT, new ItemStack(result.m_41720_(),
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + result.m_41613_()));
    }

    public boolean canPlaceItem(int pIndex, ItemStack pStack) {
        // Only the fuel slot is restricted to magma shell fragments; the input and output slots
        // accept any stack.
        if (pIndex == INPUT_FUEL_SLOT) {
            return pStack.m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
        } else {
            return true;
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Exchange").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets this entity and data, so its screen reads the four synced values.
        return new FluxExchangeMenu(id, inventory, this, this.data);
    }

    @Override
    public boolean addFluxInfo(Player player, List<Component> tooltip) {
        tooltip.add(Component.m_237113_(m_5446_().getString())
                .m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("§3Progress: §f§7" +
                (int) (100f * ((float) progress / maxProgress)) + "%"));
        tooltip.add(Component.m_237113_("§4Fuel: §f§7" +
                (int) (100f * ((float) fuel / maxFlue)) + "%"));
        String ng = fluxPerTick > 0 ? "Generate" : "Need";
        tooltip.add(Component.m_237113_("§5Flux " + ng + ": §f§7" + UnitConversionUtil.formatFlux(Math.abs(fluxPerTick)) + "/t"));
        return super.addFluxInfo(player, tooltip);
    }
}
