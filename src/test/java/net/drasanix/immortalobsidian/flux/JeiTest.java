/*
 * Checks what the mod's JEI plugin registers, then follows one press recipe from its JEI layout
 * through a transfer into a live press menu and on to a finished plate. The same recipe object
 * feeds the layout, the slot filling and the tooltip draw, so a change to the press recipe, its
 * slots or its timing shows up here.
 */
package net.drasanix.immortalobsidian.flux;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiStandIn;
import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.intregation.jei.JeiRecipeTypes;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;

class JeiTest extends JobTest {

    @Test
    @SuppressWarnings("unchecked")
    void pluginRegistersTheMachineCategoriesRecipesCatalystsAndTransfers() {
        assertEquals(1, GAME.jei.size());
        JeiStandIn jei = GAME.jei.get(0);
        RecipeManager recipes = level.m_7465_();
        // The order matters: the press category is later taken as categories.get(1).
        assertEquals(List.of(JeiRecipeTypes.FLUX_EXCHANGE, JeiRecipeTypes.FLUX_PRESS, JeiRecipeTypes.FLUX_PULVERIZER),
                jei.categories.stream().map(IRecipeCategory::getRecipeType).toList());
        assertEquals(Map.of(JeiRecipeTypes.FLUX_EXCHANGE, List.copyOf(recipes.m_44013_(InitRecipeTypes.FLUX_EXCHANGE_TYPE.get())),
                JeiRecipeTypes.FLUX_PRESS, List.copyOf(recipes.m_44013_(InitRecipeTypes.FLUX_PRESS_TYPE.get())),
                JeiRecipeTypes.FLUX_PULVERIZER, List.copyOf(recipes.m_44013_(InitRecipeTypes.FLUX_PULVERIZER_TYPE.get()))), jei.recipes);
        // Counts follow jei.recipes' own iteration order: 4 exchange, 12 press and 7 pulverizer
        // recipes.
        assertEquals(List.of(4, 12, 7), jei.recipes.values().stream().map(List::size).toList());
        for (RecipeType<?> type : jei.recipes.keySet()) {
            List<ItemStack> catalysts = jei.catalysts.get(type);
            assertEquals(1, catalysts.size());
            // Each type's single catalyst is named after its uid path: the first five characters
            // of the path are dropped and "flux_" is put in front, and the item id is compared
            // with everything up to its last colon removed, so a path "xxxx_press" needs an item
            // ending in ":flux_press".
            assertEquals("flux_" + type.uid().m_135815_().substring(5), catalysts.get(0).m_41720_().toString().replaceAll(".*:", ""));
        }
        assertEquals(2, jei.ingredientInfo.size());
        // The press layout and its transfer: the recipe's input and mold go to menu slots 36 and 37, where
        // the menu keeps them; the output is not among the filled slots.
        IRecipeCategory<FluxPressRecipe> press = (IRecipeCategory<FluxPressRecipe>) jei.categories.get(1);
        FluxPressRecipe plate = recipes.m_44013_(InitRecipeTypes.FLUX_PRESS_TYPE.get()).stream()
                .filter(r -> r.m_6423_().m_135815_().equals("bismuth_plate_from_flux_press")).findFirst().orElseThrow();
        JeiStandIn.Layout layout = new JeiStandIn.Layout();
        // The layout is passed twice, and setRecipe fills layout.slots in the order the role check
        // below expects.
        press.setRecipe(layout, plate, layout);
        JeiStandIn.TransferHandler transfer = jei.transferHandlers.stream().filter(t -> t.containerClass() == FluxPressMenu.class).findFirst().orElseThrow();
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        MachineBlock block = (MachineBlock) InitBlocks.FLUX_PRESS.get();
        place(pos, block.m_49966_().m_61124_(block.getAssembledProperty(), true));
        useOn(player, ItemStack.f_41583_, pos, Direction.UP);
        FluxPressMenu menu = (FluxPressMenu) player.f_36096_;
        assertSame(transfer.menuType(), menu.m_6772_());
        // JEI's "+" puts the shown inputs, in order, into the handler's recipe slots; the press then makes the output.
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), layout.slots.stream().map(sl -> sl.role).toList());
        assertEquals(2, transfer.recipeSlotCount());
        // Each of the two input slots gets the first stack its ingredient lists, clicked into
        // recipeSlotStart() plus its index, which the comment above puts at 36 and 37.
        for (int i = 0; i < transfer.recipeSlotCount(); i++) {
            menu.m_142503_(((Ingredient) layout.slots.get(i).ingredients.get(0)).m_43908_()[0].m_41777_());
            menu.m_150399_(transfer.recipeSlotStart() + i, 0, ClickType.PICKUP, player);
        }
        // 5000 flux is well above the 60 ticks at 20 flux a tick, 1200 in all, that RecipeTest
        // reads from this recipe; 61 ticks is one past its pressing time, after which slot 38 must
        // hold the plate.
        FluxHelper.receiveFlux(level.m_7702_(pos), 5000, false);
        tick(61);
        assertSame(InitItems.BISMUTH_PLATE.get(), menu.m_38853_(38).m_7993_().m_41720_());
        // The process tooltip shows only with the mouse over the arrow.
        GuiGraphics away = new GuiGraphics(176), over = new GuiGraphics(176);
        // The draw at (50, 36) falls on the arrow and (100, 80) does not; the shown 3.0s is the
        // recipe's 60 ticks at Minecraft's 20 ticks a second.
        press.draw(plate, layout, away, 100, 80);
        press.draw(plate, layout, over, 50, 36);
        assertTrue(away.drawn.stream().noneMatch(d -> d.startsWith("tooltip")));
        assertTrue(over.drawn.contains("tooltip §3Time Need: §f§73.0s"), over.drawn.toString());
    }
}
