/*
 * Builds the JEI page for flux exchange recipes. The constructor cuts a background and two gauge
 * sprites from one texture. setRecipe places the input, a fixed magma shell fragment catalyst and
 * the output. draw paints the background, animates the gauges and adds hover tooltips for time and
 * flux cost. The bubbles gauge runs on a custom timer that steps through a fixed table of heights,
 * so it does not grow evenly.
 */
package net.drasanix.immortalobsidian.intregation.jei.category;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.ITickTimer;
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
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.intregation.jei.JeiRecipeTypes;
import net.drasanix.immortalobsidian.recipe.exchange.FluxExchangeRecipe;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FluxExchangeRecipeCategory implements IRecipeCategory<FluxExchangeRecipe> {
    /**
     * The 176x86 background sits at the texture's origin, with the arrow sprite at x 177 and the
     * bubbles sprite at x 186 to its right.
     */
    public static final ResourceLocation BG = new ResourceLocation("immortalobsidian", "textures/gui/jei/flux_exchange.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;
    private final IDrawableAnimated bubbles;
    private final IDrawableStatic arrow_static;
    private final IDrawableStatic bubbles_static;

    public FluxExchangeRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(BG, 0, 0, 176, 86);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack((InitBlocks.FLUX_EXCHANGE.get())));

        // The arrow is 7 wide and 27 tall and plays a 400-tick animation that starts from the top.
        this.arrow_static = guiHelper.createDrawable(BG, 177, 0, 7, 27);
        this.arrow = guiHelper.createAnimatedDrawable(arrow_static, 400, IDrawableAnimated.StartDirection.TOP, false);

        // Bubbles use the table-driven timer below instead of a fixed tick count, and start from
        // the bottom.
        ITickTimer bubblesTickTimer = new BubblesTickTimer(guiHelper);
        this.bubbles_static = guiHelper.createDrawable(BG, 186, 0, 11, 27);
        this.bubbles = guiHelper.createAnimatedDrawable(bubbles_static, bubblesTickTimer, IDrawableAnimated.StartDirection.BOTTOM);
    }

    @Override
    public RecipeType<FluxExchangeRecipe> getRecipeType() {
        return JeiRecipeTypes.FLUX_EXCHANGE;
    }

    @Override
    public Component getTitle() {
        // The title is the exchange block's own name component.
        return InitBlocks.FLUX_EXCHANGE.get().m_49954_();
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Deprecated
    @Override
    public @Nullable IDrawable getBackground() {
        // This is the same 176x86 background that draw paints first.
        return background;
    }

    @Override
    public void draw(FluxExchangeRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        background.draw(guiGraphics);
        // These positions and sprite sizes must match the hover rectangles below: bubbles at 65,12
        // (11x27) and the arrow at 98,12 (7x27).
        bubbles.draw(guiGraphics, 65, 12);
        arrow.draw(guiGraphics, 98, 12);

        // One list serves both tooltip blocks. Their areas do not overlap (x 65 to 105 against x 7
        // to 16), so only one block adds lines in a frame.
        List<Component> tooltips = new ArrayList<>();
        if (isMouseOver(mouseX, mouseY, 65, 12, 11, 27) || isMouseOver(mouseX, mouseY, 98, 12, 7, 27)) {
            // The § sequences are Minecraft formatting codes that set colour and bold.
            tooltips.add(Component.m_237113_("§6§lProcess"));
            tooltips.add(Component.m_237113_("§3Time Need: §f§7" + UnitConversionUtil.formatTicksAsTime(recipe.getExchangingTime())));
            guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
        }

        // This is the flux bar area at 7,12, 10 wide and 62 tall.
        if(isMouseOver(mouseX, mouseY, 7, 12, 10, 62)){
            tooltips.add(Component.m_237113_("§6§lProcess"));
            tooltips.add(Component.m_237113_("§5Flux Need: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick())+"/t"));
            // The total is flux per tick times the tick count. For example, 20 per tick over 200
            // ticks gives 4000 before formatting.
            tooltips.add(Component.m_237113_("§5Flux Total: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick()*recipe.getExchangingTime())));
            guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
        }
    }

    /**
     * Slots sit at fixed pixel spots on the background. Only the first ingredient becomes the
     * input, and the output comes from getResult.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FluxExchangeRecipe recipe, IFocusGroup focuses) {
        // 你必须判断这个，否则无故崩溃。
        if(recipe.m_7527_().size()>0)
            builder.addSlot(RecipeIngredientRole.INPUT, 80, 13).addIngredients(recipe.m_7527_().get(0));

        // Every exchange recipe shows the same catalyst, a magma shell fragment stack, whatever
        // the recipe says.
        builder.addSlot(RecipeIngredientRole.CATALYST, 26, 13).addItemStack(InitItems.MAGMA_SHELL_FRAGMENT.get().m_7968_());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 54).addItemStack(recipe.getResult());
    }

    /**
     * The test is half-open: for 65,12,11,27, mouseX 65 counts but 76 does not.
     */
    private boolean isMouseOver(double mouseX, double mouseY, int x, int y,int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Maps a stepping timer onto uneven bubble heights. One 14-tick cycle runs the inner value
     * from 0 to 6, and each step reads the height at that index, so the gauge shows 29, 23, 18,
     * 13, 9, 5, 0 and then starts over.
     */
    private static class BubblesTickTimer implements ITickTimer {
        private static final int[] BUBBLE_LENGTHS = {29, 23, 18, 13, 9, 5, 0};
        private final ITickTimer internalTimer;

        public BubblesTickTimer(IGuiHelper guiHelper) {
            // maxValue is the table length minus one (6), which keeps every timer value a valid
            // index. Entries added to the table stay covered.
            this.internalTimer = guiHelper.createTickTimer(14, BUBBLE_LENGTHS.length - 1, false);
        }

        @Override
        public int getValue() {
            int timerValue = internalTimer.getValue();
            return BUBBLE_LENGTHS[timerValue];
        }

        @Override
        public int getMaxValue() {
            // JEI scales the drawn part by value over max, so the first and largest entry, 29, is
            // the full height.
            return BUBBLE_LENGTHS[0];
        }
    }
}
