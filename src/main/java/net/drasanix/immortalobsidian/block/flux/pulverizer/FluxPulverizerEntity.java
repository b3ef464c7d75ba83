/*
 * Runs the pulverizer machine on top of MachineEntity. A four-slot item handler holds one input
 * and three outputs, and each tick looks up a FluxPulverizerRecipe from a snapshot of those slots.
 * tick calls hasRecipe, which also stores the recipe's flux cost in fluxPerTick. It then advances
 * progress and draws that flux while enough is stored, and crafts once progress reaches the
 * recipe's pulverize time. progress and maxProgress are shared with the menu through the
 * ContainerData, saved to NBT along with fluxPerTick, and shown in the flux info lines.
 */
package net.drasanix.immortalobsidian.block.flux.pulverizer;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.block.machine.MachineBlockRegistry;
import net.drasanix.immortalobsidian.block.machine.MachineEntity;
import net.drasanix.immortalobsidian.gui.menu.FluxPulverizerMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.recipe.pulverizer.FluxPulverizerRecipe;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxPulverizerEntity extends MachineEntity {

    /**
     * Slot indices 0 to 3 match the constants below, and every slot-copying loop sizes itself from
     * getSlots().
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4);

    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    private static final int OUTPUT_2_SLOT = 2;
    private static final int OUTPUT_EXTRA_SLOT = 3;

    protected final ContainerData data;
    private int progress = 0;
    /**
     * Starts at 1 rather than 0 so the percentage in addFluxInfo does not divide by zero before
     * any recipe has set it.
     */
    private int maxProgress = 1;
    /**
     * Holds the current recipe's flux cost per tick, written by hasRecipe and cleared to 0 by
     * resetProgress.
     */
    private int fluxPerTick = 0;

    /**
     * Recreated in onLoad because invalidateCaps invalidates it, and an invalidated LazyOptional
     * cannot be reused.
     */
    private LazyOptional<ItemStackHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);

    public FluxPulverizerEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(InitBlockEntities.FLUX_PULVERIZER.get(), pWorldPosition, pBlockState, 60000, 10000, MachineBlockRegistry.PRESS);

        // Index 0 reads and writes progress, index 1 maxProgress, and any other index reads as 0
        // and ignores writes. FluxPulverizerMenu receives this object.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> FluxPulverizerEntity.this.progress;
                    case 1 -> FluxPulverizerEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> FluxPulverizerEntity.this.progress = pValue;
                    case 1 -> FluxPulverizerEntity.this.maxProgress = pValue;
                }
            }

            @Override
            public int m_6499_() {
                // Must match the number of indices handled above.
                return 2;
            }
        };
    }


    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == null) return LazyOptional.empty();

        // A null side means an unsided query, which gets both the inventory and the flux
        // capability.
        final boolean sideNull = side == null;

        // Sur la face Bas, exposer l'inventaire
        if ((side == Direction.DOWN || sideNull) && cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        // Sur la face Haut, exposer l'énergie (Flux)
        if ((sideNull || side == Direction.UP)) {
            if (cap == CapabilityFlux.FLUX_BLOCK) return fluxCap.cast();
            return LazyOptional.empty();
        }

        return LazyOptional.empty();
    }

    @Override
    public <T> LazyOptional<T> getCapabilityForComponent(Capability<T> capability, BlockPos pos, Direction dir) {
        if (capability == null) return LazyOptional.empty();

        // Looks up the capabilities configured for the component at pos. Each capability maps to
        // the directions it may be reached from, and any missing entry yields empty.
        Map<Capability<?>, List<Direction>> capabilities = MACHINE.getMapComponent().get(pos);
        if (capabilities == null) return LazyOptional.empty();

        List<Direction> allowedSides = capabilities.get(capability);
        if (allowedSides == null || !allowedSides.contains(dir)) return LazyOptional.empty();

        if (capability == ForgeCapabilities.ITEM_HANDLER) return lazyItemHandler.cast();
        if (capability == CapabilityFlux.FLUX_BLOCK) return fluxCap.cast();

        return LazyOptional.empty();
    }

    public void drops(){
        // Copies the four stacks into a temporary container so Containers.m_19002_ can spill them
        // at this entity's level and position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i,itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }


    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps(){
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.immortalobsidian.flux_pulverizer").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory pPlayerInventory, Player pPlayer) {
        return new FluxPulverizerMenu(containerId, pPlayerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The keys written here must match those read in m_142466_. The super call comes last,
        // after this class's fields are stored.
        pTag.m_128365_("Inventory",itemHandler.serializeNBT());
        pTag.m_128405_("Progress",progress);
        pTag.m_128405_("MaxProgress",maxProgress);
        pTag.m_128405_("FluxPerTick",fluxPerTick);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // A missing key reads back as 0. A tag lacking MaxProgress therefore sets maxProgress to 0
        // until hasProgressFinished assigns it again.
        itemHandler.deserializeNBT(pTag.m_128469_("Inventory"));
        progress = pTag.m_128451_("Progress");
        maxProgress = pTag.m_128451_("MaxProgress");
        fluxPerTick = pTag.m_128451_("FluxPerTick");
    }


    @Override
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {

        // While the block's assembled property is false, tick returns at once, skipping both the
        // recipe work and super.tick.
        if (pState.m_60734_() instanceof MachineBlock machineBlock && !pState.m_61143_(machineBlock.getAssembledProperty()))
            return;

        if (hasRecipe()) {
            // Progress only advances when stored flux covers fluxPerTick. When flux runs short,
            // progress stalls at its current value instead of resetting.
            if (canConsumeFlux(fluxPerTick)) {
                increaseCraftingProgress();
                this.m_6596_();
            }
            // The check runs in the same tick as the increment. With a pulverize time of 100,
            // progress goes 1, 2, … 100, and the craft happens on the tick it reaches 100.
            if (hasProgressFinished()) {
                craftItem();
                resetProgress();
                this.m_6596_();
            }
        } else {
            // With no matching recipe or no room for the outputs, progress and fluxPerTick drop to
            // 0 on every tick. Removing the input therefore loses any partial work.
            resetProgress();
            this.m_6596_();
        }
        super.tick(pLevel, pPos, pState);
    }

    private void resetProgress() {
        progress = 0;
        fluxPerTick = 0;
    }

    private boolean hasProgressFinished() {
        Optional<FluxPulverizerRecipe> recipe = getCurrentRecipe();

        // get() is reached only after hasRecipe returned true earlier in the same tick, so a
        // recipe is present here.
        maxProgress = recipe.get().getPulverizeTime();
        return progress >= maxProgress;

    }

    private void increaseCraftingProgress() {
        progress++;
        // Uses the fluxPerTick that hasRecipe stored this tick.
        FluxHelper.extractFlux(this,fluxPerTick,false);
    }




    private boolean hasRecipe() {
        Optional<FluxPulverizerRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) {
            return false;
        }
        // Output 1 must always fit. The second and extra outputs are skipped when the recipe gives
        // an empty stack.
        ItemStack result = recipe.get().m_8043_(this.m_58904_().m_9598_());
        ItemStack result2 = recipe.get().getResult2();
        ItemStack extra = recipe.get().getExtra();
        this.fluxPerTick = recipe.get().getFluxForTick();

        boolean r1 = canInsertAmountIntoOutputSlot(result.m_41613_()) && canInsertItemIntoOutputSlot(result.m_41720_());
        // && binds tighter than ||, so this reads as empty OR (amount fits AND item matches).
        boolean r2 = result2.m_41619_()||canInsertAmountIntoOutputSlot2(result2.m_41613_()) && canInsertItemIntoOutputSlot2(result2.m_41720_());
        boolean e = extra.m_41619_() || canInsertAmountIntoExtraSlot(extra.m_41613_()) && canInsertItemIntoExtraSlot(extra.m_41720_());

        return  r1 && r2 && e;
    }

    private boolean canConsumeFlux(int fluxPerTick) {
        // A cost of 0 always passes, since stored flux cannot be below 0 here.
        return fluxPerTick <= FluxHelper.getFluxStored(this);
    }

    private Optional<FluxPulverizerRecipe>getCurrentRecipe() {
        // Builds a fresh snapshot on every call, so each of the up to three lookups per tick sees
        // the slots as they are at that moment.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i,itemHandler.getStackInSlot(i));
        }
        return this.f_58857_.m_7465_().m_44015_(FluxPulverizerRecipe.Type.INSTANCE, inventory, f_58857_);
    }

    private boolean canInsertItemIntoOutputSlot(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() || this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        // Compares against the max size of the stack already in the slot. For example, 60 in a
        // slot limited to 64 accepts a count of 4 but not 5.
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <= this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    private boolean canInsertItemIntoOutputSlot2(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_2_SLOT).m_41619_() || this.itemHandler.getStackInSlot(OUTPUT_2_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot2(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_2_SLOT).m_41613_() + count <= this.itemHandler.getStackInSlot(OUTPUT_2_SLOT).m_41741_();
    }

    private boolean canInsertItemIntoExtraSlot(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_EXTRA_SLOT).m_41619_() || this.itemHandler.getStackInSlot(OUTPUT_EXTRA_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoExtraSlot(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_EXTRA_SLOT).m_41613_() + count <= this.itemHandler.getStackInSlot(OUTPUT_EXTRA_SLOT).m_41741_();
    }

    private void craftItem() {
        Optional<FluxPulverizerRecipe> recipe = getCurrentRecipe();
        ItemStack result = recipe.get().m_8043_(this.m_58904_().m_9598_());
        // Exactly one input item is consumed per craft.
        this.itemHandler.extractItem(INPUT_SLOT,1,false);

        // Replaces the slot with the result item at the summed count. This relies on hasRecipe
        // having confirmed the slot is empty or holds the same item.
        this.itemHandler.setStackInSlot(OUTPUT_SLOT, new ItemStack(result.m_41720_(),
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + result.m_41613_()));

        ItemStack result2 = recipe.get().getResult2().m_41777_();
        if (result2 != null && !result2.m_41619_()) {
            this.itemHandler.setStackInSlot(OUTPUT_2_SLOT, new ItemStack(result2.m_41720_(),
                    this.itemHandler.getStackInSlot(OUTPUT_2_SLOT).m_41613_() + result2.m_41613_()));
        }

        ItemStack extra = recipe.get().getExtra().m_41777_();
        float extraChance = recipe.get().getExtraChance();

        // The extra output is added only when the random value from m_213780_().m_188501_() is
        // below extraChance. For extraChance 0.25, a roll of 0.1 adds it and a roll of 0.6 does
        // not.
        if ((extra != null && !extra.m_41619_()) && f_58857_.m_213780_().m_188501_() < extraChance) {
            this.itemHandler.setStackInSlot(OUTPUT_EXTRA_SLOT, new ItemStack(extra.m_41720_(),
                    this.itemHandler.getStackInSlot(OUTPUT_EXTRA_SLOT).m_41613_() + extra.m_41613_()));
        }
    }

    public int getProgress() {
        return progress;
    }
    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public boolean addFluxInfo(Player player, List<Component> info){
        info.add(Component.m_237113_(m_5446_().getString()).m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD));
        // Truncates to a whole percent. For progress 30 and maxProgress 120, this shows 25%.
        info.add(Component.m_237113_("§3Progress: §f§7"+ (int) (100 * ((float) progress /(float) maxProgress))+"%"));
        info.add(Component.m_237113_("§5Flux Need: §f§7"+ UnitConversionUtil.formatFlux(fluxPerTick) +"/t"));
        return super.addFluxInfo(player, info);
    }
}
