/*
 * Runs a four-input, one-output combining menu tied to a flux manipulator block entity. Input
 * slots 0 to 2 take only stacks that some manipulator recipe lists as its obs-lapis, obs-flaks or
 * addition ingredient, slot 3 takes any stack, and slot 4 holds the result. The recipe list loaded
 * at construction is shared by the slot filters and the quick-move slot choice. m_6640_ picks the
 * first recipe matching the inputs, stores it as selectedRecipe and places its result. m_6560_
 * re-tests that stored recipe, and m_142365_ removes one item from each input when the result is
 * taken.
 */
package net.drasanix.immortalobsidian.gui.menu;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.recipe.manipulator.ManipulatorRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ManipulatorMenu extends ItemCombinerMenu {
    /**
     * Set once in the constructor, and also returned by getBlockEntity; it is null if the private
     * constructor finds no block entity at the position.
     */
    public final FluxManipulatorEntity blockEntity;
    private final Level level;
    @Nullable
    private ManipulatorRecipe selectedRecipe;
    /**
     * Read once in the constructor, so recipes are not re-listed while the menu is open.
     */
    private final List<ManipulatorRecipe> recipes;

    public ManipulatorMenu(int pId, Inventory pPlayerInventory, FluxManipulatorEntity pBlockEntity) {
        this(pId, pPlayerInventory, pBlockEntity, ContainerLevelAccess.f_39287_);
    }

    public ManipulatorMenu(int pId, Inventory pPlayerInventory, FluxManipulatorEntity pBlockEntity, ContainerLevelAccess pAccess) {
        super(InitMenuTypes.MANIPULATOR.get(), pId,pPlayerInventory,pAccess);
        this.blockEntity = pBlockEntity;
        this.level = pPlayerInventory.f_35978_.m_9236_();
        // Every filter in m_266183_, m_266159_ and m_5861_ scans this list, so each check costs
        // one pass over all manipulator recipes.
        this.recipes = this.level.m_7465_().m_44013_(InitRecipeTypes.MANIPULATOR.get());
    }

    public ManipulatorMenu(int pId, Inventory pPlayerInventory, FriendlyByteBuf extraData) {
        // The extra data must start with the block position, because it is passed on to the
        // private BlockPos constructor.
        this(pId, pPlayerInventory, extraData.m_130135_());
    }

    private ManipulatorMenu(int pId, Inventory pPlayerInventory, BlockPos pPos) {
        // The cast throws ClassCastException if the block entity at pPos is of another type.
        this(pId, pPlayerInventory,
                (FluxManipulatorEntity) pPlayerInventory.f_35978_.m_9236_().m_7702_(pPos),
                ContainerLevelAccess.m_39289_(pPlayerInventory.f_35978_.m_9236_(), pPos));
    }

    @Override
    protected ItemCombinerMenuSlotDefinition m_266183_() {
        // Slot 3's filter accepts every stack, so any item can go there even though no recipe test
        // guards it.
        return ItemCombinerMenuSlotDefinition.m_266303_()
                .m_266197_(0, 37, 12, stack -> this.recipes.stream().anyMatch((recipe) -> recipe.isObsLapisIngredient(stack)))
                .m_266197_(1, 29, 58, stack -> this.recipes.stream().anyMatch((recipe) -> recipe.isObsFlaksIngredient(stack)))
                .m_266197_(2, 73, 43, stack -> this.recipes.stream().anyMatch((recipe) -> recipe.isAdditionIngredient(stack)))
                .m_266197_(3, 46, 35, stack -> true)
                .m_266198_(4, 135, 35)
                .m_266441_();
    }

    @Override
    protected boolean m_8039_(BlockState pState) {
        // The menu stays valid only while the block at the access position is FLUX_MANIPULATOR.
        return pState.m_60713_(InitBlocks.FLUX_MANIPULATOR.get());
    }

    @Override
    protected boolean m_6560_(Player pPlayer, boolean pShowToast) {
        // Taking the result requires a recipe already chosen by m_6640_ that still passes its
        // m_5818_ test against the current inputs.
        return this.selectedRecipe != null && this.selectedRecipe.m_5818_(this.f_39769_, this.level);
    }

    @Override
    protected void m_142365_(Player pPlayer, ItemStack pStack) {
        pStack.m_41678_(pPlayer.m_9236_(), pPlayer, pStack.m_41613_());
        // The four input stacks are passed before any are shrunk, so this call sees them still
        // full.
        this.f_39768_.m_58395_(pPlayer, this.getRelevantItems());
        // Every input slot loses exactly one item per take, slot 3 included; shrinkStackInSlot
        // skips empty slots.
        this.shrinkStackInSlot(0);
        this.shrinkStackInSlot(1);
        this.shrinkStackInSlot(2);
        this.shrinkStackInSlot(3);
        this.f_39770_.m_39292_((level, pos) -> {
        });
    }

    private List<ItemStack> getRelevantItems() {
        return List.of(this.f_39769_.m_8020_(0), this.f_39769_.m_8020_(1), this.f_39769_.m_8020_(2), this.f_39769_.m_8020_(3));
    }

    private void shrinkStackInSlot(int pSlot) {
        this.shrinkStackInSlot(pSlot, 1);
    }

    private void shrinkStackInSlot(int pSlot, int pDecrement) {
        ItemStack itemstack = this.f_39769_.m_8020_(pSlot);
        if (!itemstack.m_41619_()) {
            itemstack.m_41774_(pDecrement);
            // The shrunk stack is written back so the container registers the change.
            this.f_39769_.m_6836_(pSlot, itemstack);
        }

    }

    public void m_6640_() {
        // List order decides the outcome: only the first matching recipe is used.
        List<ManipulatorRecipe> list = this.level.m_7465_().m_44056_(InitRecipeTypes.MANIPULATOR.get(), this.f_39769_, this.level);
        if (list.isEmpty()) {
            // With no match, the result slot is emptied, but selectedRecipe keeps its old value.
            this.f_39768_.m_6836_(0, ItemStack.f_41583_);
        } else {
            ManipulatorRecipe manipulatorrecipe = list.get(0);
            ItemStack itemstack = manipulatorrecipe.m_5874_(this.f_39769_, this.level.m_9598_());
            // If the result fails this level check, nothing changes: the previous result and
            // recipe stay in place.
            if (itemstack.m_246617_(this.level.m_246046_())) {
                this.selectedRecipe = manipulatorrecipe;
                this.f_39768_.m_6029_(manipulatorrecipe);
                this.f_39768_.m_6836_(0, itemstack);
            }
        }
    }

    @Override
    public int m_266159_(ItemStack pStack) {
        // The first recipe yielding a slot wins. For example, if recipe A sees the stack as an
        // addition (slot 2) and a later recipe B sees it as obs-flaks (slot 1), it goes to slot 2.
        // If no recipe claims it, slot 0 is used.
        return this.recipes.stream().map((recipe) -> findSlotMatchingIngredient(recipe, pStack)).filter(Optional::isPresent).findFirst().orElse(Optional.of(0)).get();
    }

    private static Optional<Integer> findSlotMatchingIngredient(ManipulatorRecipe pRecipe, ItemStack pStack) {
        // Within one recipe, the order is obs-flaks (slot 1), then obs-lapis (slot 0), then
        // addition (slot 2).
        if (pRecipe.isObsFlaksIngredient(pStack)) {
            return Optional.of(1);
        } else if (pRecipe.isObsLapisIngredient(pStack)) {
            return Optional.of(0);
        } else {
            return pRecipe.isAdditionIngredient(pStack) ? Optional.of(2) : Optional.empty();
        }
    }

    @Override
    public boolean m_5882_(ItemStack pStack, Slot pSlot) {
        // Excludes slots belonging to the result container f_39768_.
        return pSlot.f_40218_ != this.f_39768_ && super.m_5882_(pStack, pSlot);
    }

    @Override
    public boolean m_5861_(ItemStack pStack) {
        // Counts only ingredients of slots 0 to 2, so a stack that fits only slot 3 returns false.
        return this.recipes.stream().map((recipe) -> findSlotMatchingIngredient(recipe, pStack)).anyMatch(Optional::isPresent);
    }

    public FluxManipulatorEntity getBlockEntity() {
        return blockEntity;
    }
}
