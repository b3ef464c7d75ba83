/*
 * Block entity for the flux press. While the machine is assembled, each tick looks up a
 * FluxPressRecipe matching its three slots. While enough flux is stored, it draws the recipe's
 * flux per tick and raises progress; once progress reaches the recipe's pressing time, it takes
 * one input item, and a tagged mold, and adds the result to the output. Progress and max progress
 * sit in fields that the menu reads through the ContainerData and that are saved with the
 * inventory. Items and flux are offered on the block's own faces and on component positions listed
 * in MACHINE's map.
 */
package net.drasanix.immortalobsidian.block.flux.press;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.block.machine.MachineBlockRegistry;
import net.drasanix.immortalobsidian.block.machine.MachineEntity;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.TagsMod;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxPressEntity extends MachineEntity {

    /**
     * Slot 0 is the input, slot 1 the output and slot 2 the mold.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3);
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int INPUT_MOLD_SLOT = 2;
    protected final ContainerData data;
    private int progress = 0;
    /**
     * Starting at 1 keeps the tooltip's progress/maxProgress ratio from dividing by zero before a
     * recipe sets the real pressing time.
     */
    private int maxProgress = 1;
    /**
     * Set from the recipe on each hasRecipe call and cleared by resetProgress, so the tooltip
     * shows 0 while idle.
     */
    private int fluxPerTick = 0;
    /**
     * Stays empty until onLoad, so capability requests made earlier get nothing.
     */
    private LazyOptional<ItemStackHandler> lazyItemHandler = LazyOptional.empty();

    public FluxPressEntity(BlockPos pPos, BlockState pBlockState) {
        super(InitBlockEntities.FLUX_PRESS.get(), pPos, pBlockState, 60000, 10000, MachineBlockRegistry.PRESS);
        // Index 0 is progress and index 1 is maxProgress; the menu reads and writes the two fields
        // through these indices.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> FluxPressEntity.this.progress;
                    case 1 -> FluxPressEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                // Writes to any index other than 0 or 1 are ignored.
                switch (pIndex) {
                    case 0 -> FluxPressEntity.this.progress = pValue;
                    case 1 -> FluxPressEntity.this.maxProgress = pValue;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    // Items are exposed below, flux above; a null side exposes both.
    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability, or a side other than those in the comment above, falls through to
        // an empty result.
        if (cap == null) {
            return LazyOptional.empty();
        }
        boolean sideNull = side == null;
        if ((side == Direction.DOWN || sideNull) && cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (sideNull || side == Direction.UP) {
            if (cap == CapabilityFlux.FLUX_BLOCK) {
                return fluxCap.cast();
            }
        }
        return LazyOptional.empty();
    }

    @Override
    public <T> LazyOptional<T> getCapabilityForComponent(Capability<T> cap, BlockPos componentGlobalPos, Direction componentSide) {
        if (cap == null) {
            return LazyOptional.empty();
        }
        // A component gives a capability only if its position has an entry and that capability's
        // list holds the requested side. For example, a map of ITEM_HANDLER to [NORTH] yields the
        // item handler from NORTH and nothing from SOUTH.
        Map<Capability<?>, List<Direction>> capMap = MACHINE.getMapComponent().get(componentGlobalPos);
        if (capMap == null) {
            return LazyOptional.empty();
        }
        List<Direction> allowed = capMap.get(cap);
        if (allowed != null && allowed.contains(componentSide)) {
            if (cap == ForgeCapabilities.ITEM_HANDLER) {
                return lazyItemHandler.cast();
            }
            if (cap == CapabilityFlux.FLUX_BLOCK) {
                return fluxCap.cast();
            }
        }
        return LazyOptional.empty();
    }

    public void drops() {
        // The stacks are copied into a temporary container because Containers.m_19002_ takes a
        // container and not an ItemStackHandler.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler is wrapped here and invalidated in invalidateCaps, so neighbours holding the
        // optional learn when it stops being valid.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("block.immortalobsidian.flux_press").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new FluxPressMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // These keys must match those read in m_142466_; changing one leaves older saves loading
        // zeroes for it.
        nbt.m_128365_("Inventory", itemHandler.serializeNBT());
        nbt.m_128405_("Progress", progress);
        nbt.m_128405_("MaxProgress", maxProgress);
        nbt.m_128405_("FluxPerTick", fluxPerTick);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("Inventory"));
        progress = nbt.m_128451_("Progress");
        maxProgress = nbt.m_128451_("MaxProgress");
        fluxPerTick = nbt.m_128451_("FluxPerTick");
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state) {
        // An unassembled MachineBlock does nothing, not even super.tick. Blocks that are not
        // MachineBlocks go on ticking.
        if (state.m_60734_() instanceof MachineBlock machine && !state.m_61143_(machine.getAssembledProperty())) {
            return;
        }
        // Progress rises only on ticks with enough stored flux, but completion is checked every
        // tick. Example: pressing time 100 and 50 flux per tick means 100 ticks, each with at
        // least 50 stored, before craftItem runs.
        if (hasRecipe()) {
            if (canConsumeFlux(fluxPerTick)) {
                increaseCraftingProgress();
                m_6596_();
            }
            if (hasProgressFinished()) {
                craftItem();
                resetProgress();
                m_6596_();
            }
        } else {
            // Losing the recipe or the output room discards all progress.
            resetProgress();
            m_6596_();
        }
        super.tick(level, pos, state);
    }

    private void resetProgress() {
        progress = 0;
        fluxPerTick = 0;
    }

    private boolean hasProgressFinished() {
        // get() relies on hasRecipe having just found a recipe this tick. maxProgress is refreshed
        // from the recipe here, not when progress starts.
        Optional<FluxPressRecipe> recipe = getCurrentRecipe();
        maxProgress = recipe.get().getPressingTime();
        return progress >= maxProgress;
    }

    private void increaseCraftingProgress() {
        progress++;
        // The recipe's flux per tick is taken only after canConsumeFlux confirmed the store holds
        // at least that much.
        FluxHelper.extractFlux(this, fluxPerTick, false);
    }

    private boolean hasRecipe() {
        Optional<FluxPressRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) {
            return false;
        }
        ItemStack result = recipe.get().m_8043_(m_58904_().m_9598_());
        // fluxPerTick is updated as a side effect, and tick relies on this before canConsumeFlux.
        fluxPerTick = recipe.get().getFluxForTick();
        // Example: an output holding 60 of a stack whose m_41741_ is 64 accepts a result of 4
        // (60+4=64) but not 5.
        return canInsertAmountIntoOutputSlot(result.m_41613_()) && canInsertItemIntoOutputSlot(result.m_41720_());
    }

    private boolean canConsumeFlux(int fluxPerTick) {
        return fluxPerTick <= FluxHelper.getFluxStored(this);
    }

    private Optional<FluxPressRecipe> getCurrentRecipe() {
        // Each call builds a fresh copy of all three slots for the recipe lookup, so a completing
        // tick searches recipes three times.
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        return this.f_58857_.m_7465_().m_44015_(FluxPressRecipe.Type.INSTANCE, inv, this.f_58857_);
    }

    private boolean canInsertItemIntoOutputSlot(Item item) {
        // The output must be empty, or m_150930_ must hold for the result's item.
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() || this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <= this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    private void craftItem() {
        Optional<FluxPressRecipe> recipe = getCurrentRecipe();
        ItemStack result = recipe.get().m_8043_(m_58904_().m_9598_());

        // The mold is used up only when its stack carries the ITEMS_FOR_MOLD tag; any other mold
        // stays in its slot across crafts.
        if (this.itemHandler.getStackInSlot(INPUT_MOLD_SLOT).m_204117_(TagsMod.Items.ITEMS_FOR_MOLD))
            this.itemHandler.extractItem(INPUT_MOLD_SLOT, 1, false);
        this.itemHandler.extractItem(INPUT_SLOT, 1, false);

        // The output stack is rebuilt from the result's item with the old count plus the result
        // count.
        this.itemHandler.setStackInSlot(OUTPUT_SLOT, new ItemStack(result.m_41720_(), this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + result.m_41613_()));
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public boolean addFluxInfo(Player player, List<Component> tooltip) {
        tooltip.add(Component.m_237113_(m_5446_().getString()).m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD));
        // The percentage is truncated by the int cast: progress 2 of maxProgress 3 shows 66%.
        tooltip.add(Component.m_237113_("§3Progress: §f§7" + (int) (((float) progress / (float) maxProgress) * 100f) + "%"));
        tooltip.add(Component.m_237113_("§5Flux Need: §f§7" + UnitConversionUtil.formatFlux(fluxPerTick) + "/t"));
        return super.addFluxInfo(player, tooltip);
    }
}
