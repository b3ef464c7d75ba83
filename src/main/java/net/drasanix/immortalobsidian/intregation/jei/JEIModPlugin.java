/*
 * Hooks the mod's three machine recipe kinds into JEI. JEI finds this class through @JeiPlugin and
 * then calls it in stages: it registers the categories, fills them with recipes from the client's
 * recipe manager, shows each machine block as a catalyst and lets recipes be moved into each
 * machine's menu. The JeiRecipeTypes constants link these stages, so a category, its recipes, its
 * catalyst and its transfer handler must all use the same type. Two items also get info pages from
 * translation keys.
 */
package net.drasanix.immortalobsidian.intregation.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.drasanix.immortalobsidian.gui.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPulverizerMenu;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.intregation.jei.category.FluxExchangeRecipeCategory;
import net.drasanix.immortalobsidian.intregation.jei.category.FluxPressRecipeCategory;
import net.drasanix.immortalobsidian.intregation.jei.category.FluxPulverizerRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEIModPlugin implements IModPlugin {
    /**
     * JEI tells plugins apart by this id, so it must not clash with another plugin's.
     */
    private static final ResourceLocation UID = new ResourceLocation("immortalobsidian", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // One GUI helper is passed to every category so each can cut its drawables from its own
        // texture.
        final IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new FluxExchangeRecipeCategory(guiHelper));
        registration.addRecipeCategories(new FluxPressRecipeCategory(guiHelper));
        registration.addRecipeCategories(new FluxPulverizerRecipeCategory(guiHelper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read from the recipe manager reached through the running Minecraft client,
        // so this stage depends on the client having loaded recipes.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        // Each line lists every recipe of one mod recipe type and files it under the JEI type
        // whose category will lay it out.
        registration.addRecipes(JeiRecipeTypes.FLUX_EXCHANGE, recipeManager.m_44013_(InitRecipeTypes.FLUX_EXCHANGE_TYPE.get()));
        registration.addRecipes(JeiRecipeTypes.FLUX_PRESS, recipeManager.m_44013_(InitRecipeTypes.FLUX_PRESS_TYPE.get()));
        registration.addRecipes(JeiRecipeTypes.FLUX_PULVERIZER, recipeManager.m_44013_(InitRecipeTypes.FLUX_PULVERIZER_TYPE.get()));

        // The info text comes from these language keys and appears when a player looks the item
        // up.
        registration.addIngredientInfo(new ItemStack(InitItems.MAGMA_SHELL_FRAGMENT.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("jei.immortalobsidian.magma_shell_fragment.info"));
        registration.addIngredientInfo(new ItemStack(InitItems.BISMUTH_PLATE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("jei.immortalobsidian.bismuth_plate.info"));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The machine's block item acts as the catalyst, so looking up the block's uses lists its
        // recipes.
        registration.addRecipeCatalyst(new ItemStack(InitBlocks.FLUX_EXCHANGE.get()), JeiRecipeTypes.FLUX_EXCHANGE);
        registration.addRecipeCatalyst(new ItemStack(InitBlocks.FLUX_PRESS.get()), JeiRecipeTypes.FLUX_PRESS);
        registration.addRecipeCatalyst(new ItemStack(InitBlocks.FLUX_PULVERIZER.get()), JeiRecipeTypes.FLUX_PULVERIZER);
    }

    /**
     * The four numbers are recipe-slot start, recipe-slot count, inventory start and inventory
     * count. The player inventory takes menu indexes 0 to 35 and recipe slots begin at 36. So the
     * exchange and pulverizer each fill slot 36, and the press fills 36 and 37.
     */
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        registration.addRecipeTransferHandler(FluxExchangeMenu.class, InitMenuTypes.FLUX_EXCHANGE.get(),
                JeiRecipeTypes.FLUX_EXCHANGE,
                36, 1, 0, 36);

        // The count of two matches the two input slots that FluxPressRecipeCategory lays out.
        registration.addRecipeTransferHandler(FluxPressMenu.class, InitMenuTypes.FLUX_PRESS.get(),
                JeiRecipeTypes.FLUX_PRESS,
                36, 2, 0, 36);

        registration.addRecipeTransferHandler(FluxPulverizerMenu.class, InitMenuTypes.FLUX_PULVERIZER.get(),
                JeiRecipeTypes.FLUX_PULVERIZER,
                36, 1, 0, 36);
    }
}
