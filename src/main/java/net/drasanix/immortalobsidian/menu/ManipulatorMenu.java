/*
 * Runs a combining menu for the flux manipulator block with four inputs and one output. Input
 * slots 0 to 2 accept a stack only if some loaded manipulator recipe accepts it in that slot's
 * role, slot 3 accepts anything, and slot 4 holds the result. When the inputs change, m_6640_
 * shows the first matching recipe's output. Taking that output re-checks the recipe, credits it to
 * the player and removes one item from each input. The recipe list is read once, at construction,
 * for the slot filters and for shift-click routing.
 */
package net.drasanix.immortalobsidian.menu;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.recipe.ManipulatorRecipe;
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
    public final FluxManipulatorEntity blockEntity;
    private final Level level;
    /**
     * Set by m_6640_ when it shows a result; null until then, and m_6560_ refuses pickup while it
     * is null.
     */
    @Nullable
    private ManipulatorRecipe selectedRecipe;
    /**
     * Snapshot taken in the constructor, used by the slot filters, m_266159_ and m_5861_.
     */
    private final List<ManipulatorRecipe> recipes;

    public ManipulatorMenu(int id, Inventory inventory, FluxManipulatorEntity blockEntity) {
        this(id, inventory, blockEntity, ContainerLevelAccess.f_39287_);
    }

    public ManipulatorMenu(int id, Inventory inventory, FluxManipulatorEntity blockEntity, ContainerLevelAccess access) {
        super(InitMenuTypes.MANIPULATOR.get(), id, inventory, access);
        this.blockEntity = blockEntity;
        this.level = inventory.f_35978_.m_9236_();
        this.recipes = this.level.m_7465_().m_44013_(InitRecipeTypes.MANIPULATOR.get());
    }

    public ManipulatorMenu(int i, Inventory inventory, FriendlyByteBuf friendlyByteBuf) {
        // The block entity comes from the position read from the buffer and is cast unchecked; the
        // access uses the player's level and a position taken from the player, not the buffer's
        // position.
        this(i, inventory, (FluxManipulatorEntity)inventory.f_35978_.m_9236_().m_7702_(friendlyByteBuf.m_130135_()), ContainerLevelAccess.m_39289_(inventory.f_35978_.m_9236_(), inventory.f_35978_.m_20097_()));
    }

    @Override
    protected ItemCombinerMenuSlotDefinition m_266183_() {
        // Each input filter passes if any recipe in the snapshot accepts the stack for that role,
        // so a stack matching only some recipe's addition ingredient fits slot 2 but not slot 0 or
        // 1; the numbers after the index are screen x and y.
        return ItemCombinerMenuSlotDefinition.m_266303_()
                .m_266197_(0, 37, 12, itemStack -> this.recipes.stream().anyMatch(manipulatorRecipe -> manipulatorRecipe.isObsLapisIngredient(itemStack)))
                .m_266197_(1, 29, 58, itemStack -> this.recipes.stream().anyMatch(manipulatorRecipe -> manipulatorRecipe.isObsFlaksIngredient(itemStack)))
                .m_266197_(2, 73, 43, itemStack -> this.recipes.stream().anyMatch(manipulatorRecipe -> manipulatorRecipe.isAdditionIngredient(itemStack)))
                .m_266197_(3, 46, 35, itemStack -> {
                    itemStack.m_41720_();
                    return true;
                })
                .m_266198_(4, 135, 35)
                .m_266441_();
    }

    @Override
    protected boolean m_8039_(BlockState blockState) {
        return blockState.m_60713_(InitBlocks.FLUX_MANIPULATOR.get());
    }

    @Override
    protected boolean m_6560_(Player player, boolean flag) {
        // Matching the stored recipe against the current inputs again blocks pickup once the
        // inputs no longer fit it.
        return this.selectedRecipe != null && this.selectedRecipe.m_5818_(this.f_39769_, this.level);
    }

    @Override
    protected void m_142365_(Player player, ItemStack itemStack) {
        // Runs with the full result count, and the recipe is credited with the four inputs before
        // any of them shrink.
        itemStack.m_41678_(player.m_9236_(), player, itemStack.m_41613_());
        this.f_39768_.m_58395_(player, this.getRelevantItems());
        // Each take removes exactly one item from each of the four inputs, whatever the recipe,
        // and skips empty slots.
        this.shrinkStackInSlot(0);
        this.shrinkStackInSlot(1);
        this.shrinkStackInSlot(2);
        this.shrinkStackInSlot(3);
        this.f_39770_.m_39292_((level, pos) -> {
        });
    }

    private List<ItemStack> getRelevantItems() {
        return List.of(f_39769_.m_8020_(0), f_39769_.m_8020_(1), f_39769_.m_8020_(2), f_39769_.m_8020_(3));
    }

    private void shrinkStackInSlot(int id){
        shrinkStackInSlot(id, 1);
    }

    private void shrinkStackInSlot(int id, int count){
        ItemStack itemstack = this.f_39769_.m_8020_(id);
        if (!itemstack.m_41619_()){
            itemstack.m_41774_(count);
            // Writing the shrunk stack back lets the input container register the change.
            this.f_39769_.m_6836_(id, itemstack);
        }
    }

    @Override
    public void m_6640_() {
        // Only the first match is used, in the order the recipe manager returns them.
        List<ManipulatorRecipe> list = this.level.m_7465_().m_44056_(InitRecipeTypes.MANIPULATOR.get(), this.f_39769_, this.level);
        if (list.isEmpty()) {
            // With no match, the result is cleared; the old selection stays, but m_6560_ rejects
            // it because it no longer matches.
            this.f_39768_.m_6836_(0, ItemStack.f_41583_);
        } else {
            ManipulatorRecipe manipulatorRecipe = list.get(0);
            ItemStack itemstack = manipulatorRecipe.m_5874_(this.f_39769_, this.level.m_9598_());
            // An output disabled by the world's feature flags is not shown, and the result slot
            // and selection are left as they were.
            if (itemstack.m_246617_(this.level.m_246046_())) {
                this.selectedRecipe = manipulatorRecipe;
                this.f_39768_.m_6029_(manipulatorRecipe);
                this.f_39768_.m_6836_(0, itemstack);
            }
        }

    }

    @Override
    public int m_266159_(ItemStack itemStack) {
        // The first recipe, in snapshot order, for which a role is found decides the target slot;
        // if no recipe matches, slot 0 is used.
        return this.recipes.stream().map((manipulatorRecipe) -> findSlotMatchingIngredient(manipulatorRecipe, itemStack)).filter(Optional::isPresent).findFirst().orElse(Optional.of(0)).get();
    }

    // slot indices follow the input slot definitions above
    private static Optional<Integer> findSlotMatchingIngredient(ManipulatorRecipe manipulatorRecipe, ItemStack itemStack) {
        // Checked in this order, so a stack that is both a flaks and a lapis ingredient of one
        // recipe goes to slot 1.
        if (manipulatorRecipe.isObsFlaksIngredient(itemStack)) {
            return Optional.of(1);
        } else if (manipulatorRecipe.isObsLapisIngredient(itemStack)) {
            return Optional.of(0);
        } else {
            return manipulatorRecipe.isAdditionIngredient(itemStack) ? Optional.of(2) : Optional.empty();
        }
    }

    @Override
    public boolean m_5882_(ItemStack itemStack, Slot slot) {
        // Refuses slots backed by the result container, so gathering matching items never pulls
        // from the output.
        return slot.f_40218_ != this.f_39768_ && super.m_5882_(itemStack, slot);
    }

    @Override
    public boolean m_5861_(ItemStack itemStack) {
        // True when some recipe accepts the stack in slot 0, 1 or 2; slot 3's accept-all filter
        // plays no part here.
        return this.recipes.stream().map((manipulatorRecipe) -> findSlotMatchingIngredient(manipulatorRecipe, itemStack)).anyMatch(Optional::isPresent);
    }

    public FluxManipulatorEntity getBlockEntity() {
        return this.blockEntity;
    }
}
