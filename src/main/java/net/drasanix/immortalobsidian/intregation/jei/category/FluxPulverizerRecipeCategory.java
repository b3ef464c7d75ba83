/*
 * Shows flux pulverizer recipes in JEI. The constructor cuts a 176x86 background and two progress
 * sprites from one texture. setRecipe places the input slot and up to three output slots. Each
 * frame, draw paints the background, then the animated dust and arrow, then tooltips for whichever
 * hover region the mouse is in. isMouseOver does the hit tests, and its rectangles repeat the
 * positions and sizes used to draw the sprites.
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
import net.drasanix.immortalobsidian.recipe.pulverizer.FluxPulverizerRecipe;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FluxPulverizerRecipeCategory implements IRecipeCategory<FluxPulverizerRecipe> {
	/**
	 * One texture sheet holds every region: the background at 0,0, the dust sprite at u=176 and
	 * the arrow at u=193, both to the right of the 176-pixel-wide background.
	 */
	public final static ResourceLocation BG = new ResourceLocation("immortalobsidian", "textures/gui/jei/flux_pulverizer.png");
	private final IDrawable background;
	private final IDrawable icon;
	private final IDrawableAnimated arrow;
	private final IDrawableAnimated dust;
	private final IDrawableStatic arrow_static;
	private final IDrawableStatic dust_static;

	public FluxPulverizerRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createDrawable(BG, 0, 0, 176, 86);
		this.icon = guiHelper.createDrawableItemStack(new ItemStack(InitBlocks.FLUX_PULVERIZER.get()));
		arrow_static = guiHelper.createDrawable(BG, 193, 0, 22, 16);
		// The arrow repeats on a 400-tick cycle and is revealed from its left edge.
		arrow = guiHelper.createAnimatedDrawable(arrow_static, 400, IDrawableAnimated.StartDirection.LEFT, false);
		dust_static = guiHelper.createDrawable(BG, 176, 0, 12, 14);
		// The dust uses the same 400-tick cycle but is revealed from the top down.
		dust = guiHelper.createAnimatedDrawable(dust_static, 400, IDrawableAnimated.StartDirection.TOP, false);
	}

	@Override
	public RecipeType<FluxPulverizerRecipe> getRecipeType() {
		return JeiRecipeTypes.FLUX_PULVERIZER;
	}

	@Override
	public Component getTitle() {
		return InitBlocks.FLUX_PULVERIZER.get().m_49954_();
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Deprecated
	@Nullable
	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public void draw(FluxPulverizerRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
		// The background is drawn first so the sprites and tooltips layer over it.
		background.draw(guiGraphics);
		this.dust.draw(guiGraphics, 28, 58);
		this.arrow.draw(guiGraphics, 49, 35);

		List<Component> tooltips = new ArrayList<>();

		// These rectangles match where the dust (28,58, 12x14) and the arrow (49,35, 22x16) are
		// drawn. For example, a mouse at (60,40) hits the arrow because 49<=60<71 and 35<=40<51.
		if (isMouseOver(mouseX, mouseY, 28, 58, 12, 14) || isMouseOver(mouseX, mouseY, 49, 35, 22, 16)) {
			tooltips.add(Component.m_237113_("§6§lProcess"));
			tooltips.add(Component.m_237113_("§3Time Need: §f§7" + UnitConversionUtil.formatTicksAsTime(recipe.getPulverizeTime())));
			guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
		}

		// This 10x62 strip shares no area with the two rectangles above, so the shared tooltip
		// list never holds both sets of lines. The total is the per-tick flux times the pulverize
		// time: 20 per tick over 200 ticks gives 4000 before formatting.
		if (isMouseOver(mouseX, mouseY, 7, 12, 10, 62)) {
			tooltips.add(Component.m_237113_("§6§lProcess"));
			tooltips.add(Component.m_237113_("§5Flux Need: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick()) + "/t"));
			tooltips.add(Component.m_237113_("§5Flux Total: §f§7" + UnitConversionUtil.formatFlux(recipe.getFluxForTick() * recipe.getPulverizeTime())));
			guiGraphics.m_280666_(Minecraft.m_91087_().f_91062_, tooltips, (int) mouseX, (int) mouseY);
		}
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, FluxPulverizerRecipe recipe, IFocusGroup focuses) {
		// Slot coordinates are in the same space as the background, with the input left of the
		// arrow and the outputs to its right.
		builder.addSlot(RecipeIngredientRole.INPUT, 26, 35)
				.addIngredients(recipe.getInput());

		builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 35)
				.addItemStack(recipe.getResult1());

		// The second result and the extra each get a slot only when m_41619_ is false for that
		// stack, so the layout holds only the outputs that pass this check.
		if (!recipe.getResult2().m_41619_()) {
			builder.addSlot(RecipeIngredientRole.OUTPUT, 98, 35)
					.addItemStack(recipe.getResult2());
		}

		if (!recipe.getExtra().m_41619_()) {
			builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 57)
					.addItemStack(recipe.getExtra())
					.addTooltipCallback((view, tooltip) -> {
						// The stored chance is scaled to a percent and printed with one decimal,
						// so 0.25 shows as "25.0%"; the "%%" prints a literal percent sign.
						float chance = recipe.getExtraChance() * 100F;

						tooltip.add(Component.m_237113_(
								String.format("§6Chance:§f§7 %.1f%%", chance)
						));
					});
		}
	}

	/**
	 * The rectangle is half-open: the left and top edges count as inside, while x+width and
	 * y+height are the first coordinates outside.
	 */
	private boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}
}
