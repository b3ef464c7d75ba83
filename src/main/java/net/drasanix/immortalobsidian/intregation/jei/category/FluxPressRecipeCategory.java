/*
 * Builds the JEI page for flux press recipes, in the same way as the exchange page. It has a
 * 176x86 background with a press sprite and an arrow sprite from one texture, each animated on a
 * 400-tick cycle. It shows two input slots and one output, plus hover tooltips for processing time
 * and flux cost. It has no catalyst slot, and both gauges use plain timed animation.
 */
package net.drasanix.immortalobsidian.intregation.jei.category;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.intregation.jei.JeiRecipeTypes;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FluxPressRecipeCategory implements IRecipeCategory<FluxPressRecipe> {
    /**
     * The background is at the texture's origin, with the press sprite at x 176 (16x17) and the
     * arrow at x 193 (22x16).
     */
    public static final ResourceLocation BG = new ResourceLocation("immortalobsidian", "textures/gui/jei/flux_press.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;
    private final IDrawableAnimated press;
    private final IDrawableStatic arrow_static;
    private final IDrawableStatic press_static;


    public FluxPressRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(BG, 0, 0, 176, 86);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack((InitBlocks.FLUX_PRESS.get())));

        this.arrow_static = guiHelper.createDrawable(BG, 193, 0, 22, 16);
        // The arrow fills from the left over 400 ticks.
        this.arrow = guiHelper.createAnimatedDrawable(arrow_static, 400, IDrawableAnimated.StartDirection.LEFT, false);

        this.press_static = guiHelper.createDrawable(BG, 176, 0, 16, 17);
        // The press fills from the top, in step with the arrow because both use the same cycle
        // length.
        this.press = guiHelper.createAnimatedDrawable(press_static, 400, IDrawableAnimated.StartDirection.TOP, false);
    }

    @Override
    public RecipeType<FluxPressRecipe> getRecipeType() {
        return JeiRecipeTypes.FLUX_PRESS;
    }

    @Override
    public Component getTitle() {
        return InitBlocks.FLUX_PRESS.get().m_49954_();
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Deprecated
    @Override
    public @Nullable IDrawable getBackground() {
        return background;
    }

    @Override
    public void draw(FluxPressRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics);
        // These positions must match the hover rectangles below: the press at 26,34 and the arrow
        // at 49,35.
        press.draw(guiGraphics, 26, 34);
        arrow.draw(guiGraphics, 49, 35);

        // One list serves both blocks. The gauge area (x 26 to 70) and the flux bar (x 7 to 16) do
        // not overlap, so one block at most fills it.
        List<Component> tooltips = new ArrayList<>();
        if (isMouseOver(mouseX, mouseY, 26, 34, 16, 17) || isMouseOver(mouseX, mouseY, 49, 35, 22, 16)) {
            tooltips.add(Component.m_237113_("§6§lProcess"));
            // Ticks are turned into readable time by UnitConversionUtil.
            tooltips.add(Component.m_237113_("§3Time Need: §f§7" + UnitConversionUtil.formatTicksAsTime(recipe.getPressingTime())));
            guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
        }

        // This is the same flux bar rectangle as on the exchange page, 10x62 at 7,12.
        if(isMouseOver(mouseX, mouseY, 7, 12, 10, 62)){
            tooltips.add(Component.m_237113_("§6§lProcess"));
            tooltips.add(Component.m_237113_("§5Flux Need: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick())+"/t"));
            // The total is flux per tick times pressing time, e.g. 10 per tick over 100 ticks
            // gives 1000.
            tooltips.add(Component.m_237113_("§5Flux Total: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick()*recipe.getPressingTime())));
            guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
        }
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FluxPressRecipe recipe, IFocusGroup focuses) {
        // 你必须判断这个，否则无故崩溃。
        if(recipe.m_7527_().size()>0) {
            // Ingredient 0 goes in the lower slot and ingredient 1 in the upper one. Both are read
            // once the list is non-empty, so a recipe with ingredients needs at least two.
            builder.addSlot(RecipeIngredientRole.INPUT, 26, 57).addIngredients(recipe.m_7527_().get(0));
            builder.addSlot(RecipeIngredientRole.INPUT, 26, 13).addIngredients(recipe.m_7527_().get(1));
        }
        // The output slot is placed whether or not any inputs were.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 35).addItemStack(recipe.getResult());
    }

    private boolean isMouseOver(double mouseX, double mouseY, int x, int y,int width, int height) {
        // The test is half-open: a 16-wide area at x 26 covers mouseX 26 up to but not including
        // 42.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
