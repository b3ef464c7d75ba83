/*
 * Generates the mod's recipe data. The overridden entry method gets one Consumer<FinishedRecipe>
 * and passes it down through a fixed sequence of init methods, and each of those hands every
 * recipe it builds to that same consumer. Recipes for the flux exchange, flux press and flux
 * pulverizer go through the mod's own builders. Their durations and flux values are written as
 * seconds times SECOND_FOR_TICK, and their ids are built in the immortalobsidian namespace from
 * item names plus a suffix. Everything else uses the library's shaped, shapeless, cooking and
 * stonecutting builders, mostly through small helpers that stamp out one fixed grid per block or
 * tool kind. The only things shared across calls are the constant and the consumer.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.recipe.exchange.FluxExchangeRecipeBuilder;
import net.drasanix.immortalobsidian.recipe.manipulator.ManipulatorEnchantRecipeBuilder;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipeBuilder;
import net.drasanix.immortalobsidian.recipe.pulverizer.FluxPulverizerRecipeBuilder;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Many helpers are called here without a qualifier, such as m_176632_, m_176602_, m_125977_ and
 * m_246382_. They are inherited from RecipeProvider, so this class has to keep extending it for
 * those calls to compile.
 */
public class RecipeProviderMod extends RecipeProvider implements IConditionBuilder {
    /**
     * Seconds-to-ticks factor. Recipe times and flux values are written as a number of seconds
     * times this constant, e.g. 25 * 20 = 500 ticks and 10 * 20 = 200 ticks.
     */
    private static final int SECOND_FOR_TICK = 20;

    /**
     * Only forwards the output target to RecipeProvider; the class keeps no state of its own.
     */
    public RecipeProviderMod(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * Single entry point. Every init method and the one enchant recipe receive the same consumer,
     * so every recipe this class produces reaches the caller through it. Ids from all groups land
     * side by side, so a new recipe must not reuse an id that another group already yields.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        initExchangeRecipe(consumer);
        initPressRecipe(consumer);
        initPulverizerRecipe(consumer);
        initCookingFood(consumer);
        initFood(consumer);
        initOre(consumer);
        initArmorAndTool(consumer);
        initBlock(consumer);
        initItem(consumer);

        // One manipulator enchant recipe. It combines obsidian lapis, obsidian flakes and an
        // immortal obsidian ingot with BERSERKER at level 1, and the result is a fresh ItemStack
        // of Items.f_42690_. Its id comes from that stack's item; see manipulatorEnchant.
        this.manipulatorEnchant(consumer, InitItems.OBSIDIAN_LAPIS.get(), InitItems.OBSIDIAN_FLAKES.get(), InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), new EnchantmentInstance(InitEnchantments.BERSERKER.get(), 1), new ItemStack(Items.f_42690_));

    }

    /**
     * Each entry gives ingredient, result, time, flux value and fuel. For example, the water
     * crystal entry runs 30 * 20 = 600 ticks with flux -1 * 20 = -20 and fuel 2. Only the first
     * entry has a positive flux value and zero fuel. All values are passed to the builder
     * unchanged.
     */
    private static void initExchangeRecipe(Consumer<FinishedRecipe> consumer) {
        exchanging(consumer, InitItems.OBSIDIAN_FLUX_FLAKES.get(), InitItems.OBSIDIAN_FLAKES.get(), 25 * SECOND_FOR_TICK, SECOND_FOR_TICK, 0, null);
        exchanging(consumer, InitItems.WATER_CRYSTAL.get(), InitItems.FLUX_CRYSTAL.get(), 30 * SECOND_FOR_TICK, -1 * SECOND_FOR_TICK, 2, null);
        // The product is computed in float, -1 * 1.5F * 20 = -30.0F, and then cast to int -30. A
        // factor that gave a fractional product would lose its fraction to the cast, which
        // truncates toward zero.
        exchanging(consumer, InitItems.RAW_UMBRION_SCARLATITE.get(), InitItems.UMBRION_SCARLATITE.get(), 12 * SECOND_FOR_TICK, (int) (-1 * 1.5F * SECOND_FOR_TICK), 10, null);
        exchanging(consumer, InitItems.CLOUDBERRY.get(), InitItems.RAINBOW_CLOUDBERRY.get(), 25 * SECOND_FOR_TICK, -2 * SECOND_FOR_TICK, 10, null);
    }

    /**
     * Builds one exchange recipe from a single-item ingredient and saves it as
     * immortalobsidian:<m_176632_ of result>_from_flux_exchange. The id depends only on the
     * result, so two exchange recipes with the same result would collide; the four current results
     * all differ. The unlock criterion is keyed to the ingredient. Group may be null, and every
     * current call passes null.
     */
    protected static void exchanging(Consumer<FinishedRecipe> consumer, ItemLike ingredients, ItemLike result, int exchangingTime, int fluxTick, int fuel, @Nullable String group) {
        FluxExchangeRecipeBuilder.generic(Ingredient.m_43929_(ingredients), RecipeCategory.MISC, result, exchangingTime, fluxTick, fuel, InitRecipeTypes.FLUX_EXCHANGE_SERIALIZER.get())
                .group(group)
                .unlockedBy(RecipeProvider.m_176602_(ingredients), RecipeProvider.m_125977_(ingredients))
                .m_126140_(consumer, new ResourceLocation("immortalobsidian", m_176632_(result) + "_from_flux_exchange"));
    }

    /**
     * Argument order is ingredient, mold, result. The first five entries press obsidian flakes
     * together with a bismuth part or a vanilla item to produce each mold; the later ones press a
     * material with a mold into a part. Times are 5 * 20 = 100 ticks for most entries and 3 * 20 =
     * 60 for bismuth.
     */
    private static void initPressRecipe(Consumer<FinishedRecipe> consumer) {
        pressing(consumer, InitItems.OBSIDIAN_FLAKES.get(), InitItems.BISMUTH_PLATE.get(), InitItems.PLATE_MOLD.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.OBSIDIAN_FLAKES.get(), InitItems.BISMUTH_GEAR.get(), InitItems.GEAR_MOLD.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.OBSIDIAN_FLAKES.get(), InitItems.BISMUTH_ROD.get(), InitItems.SCREW_MOLD.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.OBSIDIAN_FLAKES.get(), Items.f_42401_, InitItems.LATTICE_MOLD.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.OBSIDIAN_FLAKES.get(), Items.f_42584_, InitItems.LENS_MOLD.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.BISMUTH.get(), InitItems.PLATE_MOLD.get(), InitItems.BISMUTH_PLATE.get(), 3 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.BISMUTH.get(), InitItems.GEAR_MOLD.get(), InitItems.BISMUTH_GEAR.get(), 3 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.UMBRION_SCARLATITE_DUST.get(), InitItems.PLATE_MOLD.get(), InitItems.UMBRION_SCARLATITE_PLATE.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.UMBRION_SCARLATITE_PLATE.get(), InitItems.LATTICE_MOLD.get(), InitItems.UMBRION_SCARLATITE_LATTICE.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.MALACHITE.get(), InitItems.LENS_MOLD.get(), InitItems.MALACHITE_LENS.get(), 5 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);

        // The immortal obsidian entries take the longest time, 10 * 20 = 200 ticks, and twice the
        // flux value of every other press recipe, 2 * 20 = 40 against 20.
        pressing(consumer, InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), InitItems.PLATE_MOLD.get(), InitItems.IMMORTAL_OBSIDIAN_PLATE.get(), 10 * SECOND_FOR_TICK, 2 * SECOND_FOR_TICK, null);
        pressing(consumer, InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), InitItems.SCREW_MOLD.get(), InitItems.IMMORTAL_OBSIDIAN_SCREW.get(), 10 * SECOND_FOR_TICK, 2 * SECOND_FOR_TICK, null);
    }

    /**
     * The ingredient and the mold both go into the one Ingredient passed to the builder, while the
     * unlock criterion uses only the ingredient. The id is <result>_from_flux_press, so each press
     * result must be unique; all twelve current results differ.
     */
    protected static void pressing(Consumer<FinishedRecipe> consumer, ItemLike ingredients, ItemLike mold, ItemLike result, int pressingTime, int fluxTick, @Nullable String group) {
        FluxPressRecipeBuilder.generic(Ingredient.m_43929_(ingredients, mold), RecipeCategory.MISC, result, pressingTime, fluxTick, InitRecipeTypes.FLUX_PRESS_SERIALIZER.get())
                .group(group)
                .unlockedBy(RecipeProvider.m_176602_(ingredients), RecipeProvider.m_125977_(ingredients))
                .m_126140_(consumer, new ResourceLocation("immortalobsidian", m_176632_(result) + "_from_flux_press"));
    }

    /**
     * Each ore block gives its own gem as the extra output at 0.4 chance and takes 10 * 20 = 200
     * ticks. No current entry uses the second result; it is always passed as null here.
     */
    private static void initPulverizerRecipe(Consumer<FinishedRecipe> consumer) {
        pulverize(consumer, InitBlocks.RUBY_ORE.get(), InitItems.RUBY.get(), null, InitItems.RUBY.get(), 0.4F, 10 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pulverize(consumer, InitBlocks.MALACHITE_ORE.get(), InitItems.MALACHITE.get(), null, InitItems.MALACHITE.get(), 0.4F, 10 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pulverize(consumer, InitBlocks.FLUX_CRYSTAL_ORE.get(), InitItems.FLUX_CRYSTAL.get(), null, InitItems.FLUX_CRYSTAL.get(), 0.4F, 10 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);

        // Three entries end in bismuth dust: from bismuth, raw bismuth and bismuth ore. They keep
        // distinct ids because pulverize appends the ingredient's name. Raw bismuth gives extra
        // dust at 0.2 chance, the ore at 0.4, and the refined bismuth passes a null extra with
        // chance 0.
        pulverize(consumer, InitItems.BISMUTH.get(), InitItems.BISMUTH_DUST.get(), null, null, 0, 25 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pulverize(consumer, InitItems.RAW_BISMUTH.get(), InitItems.BISMUTH_DUST.get(), null, InitItems.BISMUTH_DUST.get(), 0.2F, 25 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        pulverize(consumer, InitBlocks.BISMUTH_ORE.get(), InitItems.BISMUTH_DUST.get(), null, InitItems.BISMUTH_DUST.get(), 0.4F, 25 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
        // Like refined bismuth, the umbrion scarlatite entry has no extra output, with chance 0,
        // and runs 25 * 20 = 500 ticks.
        pulverize(consumer, InitItems.UMBRION_SCARLATITE.get(), InitItems.UMBRION_SCARLATITE_DUST.get(), null, null, 0, 25 * SECOND_FOR_TICK, SECOND_FOR_TICK, null);
    }

    /**
     * Unlike exchanging and pressing, the id is <result>_from_flux_pulverizer_<ingredient>, with
     * both parts taken from m_176632_. Several sources can therefore share one result without
     * their ids clashing. secondResult and extra may be null and are handed to the builder as
     * given, together with extraChance.
     */
    protected static void pulverize(Consumer<FinishedRecipe> consumer, ItemLike ingredients, ItemLike result, @Nullable ItemLike secondResult, @Nullable ItemLike extra, float extraChance, int pulverizeTime, int fluxTick, @Nullable String group) {
        FluxPulverizerRecipeBuilder.generic(Ingredient.m_43929_(ingredients), RecipeCategory.MISC, result, secondResult, extra, extraChance, pulverizeTime, fluxTick, InitRecipeTypes.FLUX_PULVERIZER_SERIALIZER.get())
                .group(group)
                .unlockedBy(RecipeProvider.m_176602_(ingredients), RecipeProvider.m_125977_(ingredients))
                .m_126140_(consumer, new ResourceLocation("immortalobsidian", m_176632_(result) + "_from_flux_pulverizer_" + m_176632_(ingredients)));
    }

    /**
     * Each food gets smelting, smoking and campfire recipes through cookingFood, so three ids are
     * added per line.
     */
    private void initCookingFood(Consumer<FinishedRecipe> consumer) {
        cookingFood(InitItems.KIPPUNNY.get(), InitItems.COOKED_KIPPUNNY.get(), consumer);
        cookingFood(InitItems.SEED_BLACK_MAIS.get(), InitItems.POP_CORN.get(), consumer);
    }

    /**
     * The stew is shapeless from three items and unlocks on the broken magmatic coconut. The
     * golden momo is a 3x3 grid with the momo ('W') in the center and Items.f_42417_ ('#') in the
     * eight cells around it.
     */
    private void initFood(Consumer<FinishedRecipe> consumer) {
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.FOOD, InitItems.EMBERDARK_STEW.get()).m_126209_(InitItems.MAGMATIC_COCONUT_BROKEN.get()).m_126209_(InitItems.TUBER.get()).m_126209_(InitItems.BLACK_MAIS.get()).m_126132_(RecipeProvider.m_176602_(InitItems.MAGMATIC_COCONUT_BROKEN.get()), RecipeProvider.m_125977_(InitItems.MAGMATIC_COCONUT_BROKEN.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.FOOD, InitItems.GOLDEN_MOMO.get()).m_126127_('W', InitItems.MOMO.get()).m_126127_('#', Items.f_42417_).m_126130_("###").m_126130_("#W#").m_126130_("###").m_126132_(RecipeProvider.m_176602_(InitItems.MOMO.get()), RecipeProvider.m_125977_(InitItems.MOMO.get())).m_176498_(consumer);
    }

    /**
     * Raw bismuth is matched through the RAW_BISMUTH_ORE tag, using the tag overload. Every other
     * source is one block, turned into its item with m_5456_ to fit the Item overload. The float
     * passed along is the xp argument, ranging from 0.1 for the flakes to 3.0 for the flux
     * crystal.
     */
    private void initOre(Consumer<FinishedRecipe> consumer) {
        cookingOre(TagsMod.Items.RAW_BISMUTH_ORE, InitItems.RAW_BISMUTH.get(), InitItems.BISMUTH.get(), 0.7F, consumer);
        cookingOre(InitBlocks.OBSIDIAN_ORE.get().m_5456_(), InitItems.OBSIDIAN_FLAKES.get(), 0.1F, consumer);
        cookingOre(InitBlocks.OBSIDIAN_FLUX_ORE.get().m_5456_(), InitItems.OBSIDIAN_FLUX_FLAKES.get(), 0.1F, consumer);
        cookingOre(InitBlocks.RUBY_ORE.get().m_5456_(), InitItems.RUBY.get(), 1.0F, consumer);
        cookingOre(InitBlocks.MALACHITE_ORE.get().m_5456_(), InitItems.MALACHITE.get(), 2.0F, consumer);
        cookingOre(InitBlocks.FLUX_CRYSTAL_ORE.get().m_5456_(), InitItems.FLUX_CRYSTAL.get(), 3.0F, consumer);
    }

    /**
     * Ruby uses the five-tool overload, so it gets no hammer or multitool. The obsidian iron,
     * gold, diamond and emerald sets pass obsidian flakes as a separate second material, so their
     * multitools are framed with flakes. Bismuth and immortal obsidian use the ten-argument form,
     * where one material fills both roles.
     */
    private void initArmorAndTool(Consumer<FinishedRecipe> consumer) {
        toolSet(InitItems.RUBY_AXE.get(), InitItems.RUBY_HOE.get(), InitItems.RUBY_PICKAXE.get(), InitItems.RUBY_SHOVEL.get(), InitItems.RUBY_SWORD.get(), InitItems.RUBY.get(), Items.f_42398_, consumer);
        armorSet(InitItems.RUBY_HELMET.get(), InitItems.RUBY_CHESTPLATE.get(), InitItems.RUBY_LEGGINGS.get(), InitItems.RUBY_BOOTS.get(), InitItems.RUBY.get(), consumer);
        toolSet(InitItems.OBSIDIAN_IRON_AXE.get(), InitItems.OBSIDIAN_IRON_HOE.get(), InitItems.OBSIDIAN_IRON_PICKAXE.get(), InitItems.OBSIDIAN_IRON_SHOVEL.get(), InitItems.OBSIDIAN_IRON_SWORD.get(),
                InitItems.OBSIDIAN_IRON_HAMMER.get(), InitItems.OBSIDIAN_IRON_MULTITOOL.get(), InitItems.OBSIDIAN_IRON_INGOT.get(), InitItems.OBSIDIAN_FLAKES.get(), Items.f_42398_, consumer);
        toolSet(InitItems.OBSIDIAN_GOLD_AXE.get(), InitItems.OBSIDIAN_GOLD_HOE.get(), InitItems.OBSIDIAN_GOLD_PICKAXE.get(), InitItems.OBSIDIAN_GOLD_SHOVEL.get(), InitItems.OBSIDIAN_GOLD_SWORD.get(),
                InitItems.OBSIDIAN_GOLD_HAMMER.get(), InitItems.OBSIDIAN_GOLD_MULTITOOL.get(), InitItems.OBSIDIAN_GOLD_INGOT.get(), InitItems.OBSIDIAN_FLAKES.get(), Items.f_42398_, consumer);
        toolSet(InitItems.OBSIDIAN_DIAMOND_AXE.get(), InitItems.OBSIDIAN_DIAMOND_HOE.get(), InitItems.OBSIDIAN_DIAMOND_PICKAXE.get(), InitItems.OBSIDIAN_DIAMOND_SHOVEL.get(), InitItems.OBSIDIAN_DIAMOND_SWORD.get(),
                InitItems.OBSIDIAN_DIAMOND_HAMMER.get(), InitItems.OBSIDIAN_DIAMOND_MULTITOOL.get(), InitItems.OBSIDIAN_DIAMOND.get(), InitItems.OBSIDIAN_FLAKES.get(), Items.f_42398_, consumer);
        toolSet(InitItems.OBSIDIAN_EMERALD_AXE.get(), InitItems.OBSIDIAN_EMERALD_HOE.get(), InitItems.OBSIDIAN_EMERALD_PICKAXE.get(), InitItems.OBSIDIAN_EMERALD_SHOVEL.get(), InitItems.OBSIDIAN_EMERALD_SWORD.get(),
                InitItems.OBSIDIAN_EMERALD_HAMMER.get(), InitItems.OBSIDIAN_EMERALD_MULTITOOL.get(), InitItems.OBSIDIAN_EMERALD.get(), InitItems.OBSIDIAN_FLAKES.get(), Items.f_42398_, consumer);
        toolSet(InitItems.BISMUTH_AXE.get(), InitItems.BISMUTH_HOE.get(), InitItems.BISMUTH_PICKAXE.get(), InitItems.BISMUTH_SHOVEL.get(), InitItems.BISMUTH_SWORD.get(),
                InitItems.BISMUTH_HAMMER.get(), InitItems.BISMUTH_MULTITOOL.get(), InitItems.BISMUTH.get(), Items.f_42398_, consumer);
        // Immortal obsidian tools use BISMUTH_ROD as the handle, where every other set passes
        // Items.f_42398_.
        toolSet(InitItems.IMMORTAL_OBSIDIAN_AXE.get(), InitItems.IMMORTAL_OBSIDIAN_HOE.get(), InitItems.IMMORTAL_OBSIDIAN_PICKAXE.get(), InitItems.IMMORTAL_OBSIDIAN_SHOVEL.get(), InitItems.IMMORTAL_OBSIDIAN_SWORD.get(),
                InitItems.IMMORTAL_OBSIDIAN_HAMMER.get(), InitItems.IMMORTAL_OBSIDIAN_MULTITOOL.get(), InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), InitItems.BISMUTH_ROD.get(), consumer);
        armorSet(InitItems.IMMORTAL_OBSIDIAN_HELMET.get(), InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE.get(), InitItems.IMMORTAL_OBSIDIAN_LEGGINGS.get(), InitItems.IMMORTAL_OBSIDIAN_BOOTS.get(),
                InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), consumer);

        // The chainsaw and drill share one diagonal shape, with the engine ('W') at the bottom
        // left and two ingots ('f') beside the diagonal. They differ only in the '#' item,
        // Items.f_151049_ against malachite, and both unlock criteria are keyed to the bismuth
        // engine.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get()).m_126127_('#', Items.f_151049_).m_126127_('W', InitItems.BISMUTH_ENGINE.get()).m_126127_('f', InitItems.IMMORTAL_OBSIDIAN_INGOT.get()).m_126130_("  #").m_126130_("f# ").m_126130_("Wf ").m_126132_(m_176602_(InitItems.BISMUTH_ENGINE.get()), m_125977_(InitItems.BISMUTH_ENGINE.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, InitItems.IMMORTAL_OBSIDIAN_DRILL.get())
                .m_126127_('#', InitItems.MALACHITE.get())
                .m_126127_('W', InitItems.BISMUTH_ENGINE.get())
                .m_126127_('f', InitItems.IMMORTAL_OBSIDIAN_INGOT.get())
                .m_126130_("  #").m_126130_("f# ").m_126130_("Wf ")
                .m_126132_(m_176602_(InitItems.BISMUTH_ENGINE.get()), m_125977_(InitItems.BISMUTH_ENGINE.get())).m_176498_(consumer);
    }

    /**
     * blockItem adds both the 3x3 compress recipe and the nine-item uncompress recipe for each
     * pair. Obstone is a 2x2 checker of Blocks.f_152550_ and obsidian flakes. Rubidian puts four
     * rubies at the corners, four Items.f_42451_ on the edges and Blocks.f_50080_ in the center,
     * and is filed under TOOLS.
     */
    private void initBlock(Consumer<FinishedRecipe> consumer) {
        blockItem(InitBlocks.ASH_BLOCK.get(), InitItems.ASH.get(), consumer);
        blockItem(InitBlocks.RUBY_BLOCK.get(), InitItems.RUBY.get(), consumer);
        blockItem(InitBlocks.BISMUTH_BLOCK.get(), InitItems.BISMUTH.get(), consumer);
        blockItem(InitBlocks.MALACHITE_BLOCK.get(), InitItems.MALACHITE.get(), consumer);
        blockItem(InitBlocks.IMMORTAL_OBSIDIAN_BLOCK.get(), InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), consumer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.OBSTONE.get()).m_126127_('D', Blocks.f_152550_).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126130_("DO").m_126130_("OD").m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLAKES.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, InitBlocks.RUBIDIAN.get()).m_126127_('W', Items.f_42451_).m_126127_('#', Blocks.f_50080_).m_126127_('O', InitItems.RUBY.get()).m_126130_("OWO").m_126130_("W#W").m_126130_("OWO").m_126132_(RecipeProvider.m_176602_(InitItems.RUBY.get()), RecipeProvider.m_125977_(InitItems.RUBY.get())).m_176498_(consumer);

        // BISMUTH_BLOCK is the material for every bismuth variant, so the 3x3 block recipe built
        // just above is what feeds all of them.
        bismuthSet(InitBlocks.BISMUTH_STAIRS.get(), InitBlocks.BISMUTH_PRESSURE_PLATE.get(), InitBlocks.BISMUTH_SLAB.get(), InitBlocks.BISMUTH_FENCE.get(), InitBlocks.BISMUTH_FENCE_GATE.get(), InitBlocks.BISMUTH_DOOR.get(), InitBlocks.BISMUTH_TRAPDOOR.get(), InitBlocks.BISMUTH_BUTTON.get(), InitBlocks.BISMUTH_WALL.get(), InitBlocks.BISMUTH_BLOCK.get(), consumer);
        woodSet(InitBlocks.DARK_SAKURA_STAIRS.get(), InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get(), InitBlocks.DARK_SAKURA_SLAB.get(), InitBlocks.DARK_SAKURA_FENCE.get(), InitBlocks.DARK_SAKURA_FENCE_GATE.get(), InitBlocks.DARK_SAKURA_DOOR.get(), InitBlocks.DARK_SAKURA_TRAPDOOR.get(), InitBlocks.DARK_SAKURA_BUTTON.get(), InitBlocks.DARK_SAKURA_PLANKS.get(), consumer);
        // The stripped log and stripped wood are passed in this order to match the order of
        // logSet's parameters.
        logSet(InitBlocks.DARK_SAKURA_PLANKS.get(), InitBlocks.DARK_SAKURA_WOOD.get(), InitBlocks.DARK_SAKURA_LOG.get(), InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(), InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get(), consumer);
        // Obstone variants and the flux machines are also built from here; initBlock is the only
        // caller of obstoneSet and fluxMachine.
        obstoneSet(consumer);
        fluxMachine(consumer);
    }

    /**
     * Raw umbrion scarlatite needs one each of the obsidian iron, gold, diamond, emerald and lapis
     * materials made by obsidianMaterial below, plus four obsidian flux flakes. It then feeds the
     * flux exchange entry that yields umbrion scarlatite.
     */
    private void initItem(Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.RAW_UMBRION_SCARLATITE.get()).m_126127_('#', InitItems.OBSIDIAN_FLUX_FLAKES.get()).m_126127_('I', InitItems.OBSIDIAN_IRON_INGOT.get()).m_126127_('G', InitItems.OBSIDIAN_GOLD_INGOT.get()).m_126127_('D', InitItems.OBSIDIAN_DIAMOND.get()).m_126127_('E', InitItems.OBSIDIAN_EMERALD.get()).m_126127_('L', InitItems.OBSIDIAN_LAPIS.get()).m_126130_("#D#").m_126130_("E#L").m_126130_("G#I").m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLUX_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLUX_FLAKES.get())).m_176498_(consumer);
        // The wrench is a diagonal from the bottom left to the top right: rod, then gear, then
        // ruby. It unlocks on the bismuth gear.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.TOOLS, InitItems.FLUX_WRENCH.get(), 1).m_126127_('#', InitItems.BISMUTH_GEAR.get()).m_126127_('O', InitItems.RUBY.get()).m_126127_('I', InitItems.BISMUTH_ROD.get()).m_126130_("  O").m_126130_(" # ").m_126130_("I  ").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_GEAR.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_GEAR.get())).m_176498_(consumer);
        // A one-row shape with the malachite lens on the left and obsidian flakes on the right.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.TOOLS, InitItems.FLUX_SCOUTER.get(), 1).m_126127_('#', InitItems.MALACHITE_LENS.get()).m_126127_('I', InitItems.OBSIDIAN_FLAKES.get()).m_126130_("#I").m_126132_(RecipeProvider.m_176602_(InitItems.MALACHITE_LENS.get()), RecipeProvider.m_125977_(InitItems.MALACHITE_LENS.get())).m_176498_(consumer);

        ShapelessRecipeBuilder.m_245498_(RecipeCategory.TOOLS, InitItems.OBSIDIAN_AND_RUBY.get()).m_126209_(InitItems.OBSIDIAN_FLAKES.get()).m_126209_(InitItems.RUBY.get()).m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLAKES.get())).m_176498_(consumer);
        // Each obsidian material rings one vanilla item with eight obsidian flakes through
        // obsidianMaterial.
        obsidianMaterial(InitItems.OBSIDIAN_IRON_INGOT.get(), Items.f_42416_, consumer);
        obsidianMaterial(InitItems.OBSIDIAN_GOLD_INGOT.get(), Items.f_42417_, consumer);
        obsidianMaterial(InitItems.OBSIDIAN_DIAMOND.get(), Items.f_42415_, consumer);
        obsidianMaterial(InitItems.OBSIDIAN_EMERALD.get(), Items.f_42616_, consumer);
        obsidianMaterial(InitItems.OBSIDIAN_LAPIS.get(), Items.f_42534_, consumer);

        // Three bismuth on a diagonal make the rod. The rod is also used as the fence stick in
        // bismuthSet and as the immortal obsidian tool handle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.BISMUTH_ROD.get()).m_126127_('W', InitItems.BISMUTH.get()).m_126130_("  W").m_126130_(" W ").m_126130_("W  ").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH.get()), RecipeProvider.m_125977_(InitItems.BISMUTH.get())).m_176498_(consumer);
        // The gear takes four plates around one bismuth.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.BISMUTH_GEAR.get()).m_126127_('W', InitItems.BISMUTH_PLATE.get()).m_126127_('U', InitItems.BISMUTH.get()).m_126130_(" W ").m_126130_("WUW").m_126130_(" W ").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_PLATE.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_PLATE.get())).m_176498_(consumer);

        // The basic matrix is a 2x2 grid with an empty bottom-right cell. The advanced matrix on
        // the next line takes two basic matrices, so it depends on this recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.BASIC_FLUX_MATRIX.get()).m_126127_('B', InitItems.BISMUTH_PLATE.get()).m_126127_('R', Items.f_42451_).m_126127_('C', Items.f_151052_).m_126130_("BR").m_126130_("C ").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_PLATE.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_PLATE.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.ADVANCED_FLUX_MATRIX.get()).m_126127_('B', InitItems.BASIC_FLUX_MATRIX.get()).m_126127_('P', InitItems.BISMUTH_PLATE.get()).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126127_('S', InitItems.UMBRION_SCARLATITE_PLATE.get()).m_126127_('M', InitItems.MALACHITE.get()).m_126127_('G', Items.f_42417_).m_126130_("POP").m_126130_("BMB").m_126130_("GSG").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_PLATE.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_PLATE.get())).m_176498_(consumer);
        // The engine takes two BATTERY_FLUX, which are crafted on the next line. The engine in
        // turn is required by the chainsaw and drill recipes.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, InitItems.BISMUTH_ENGINE.get()).m_126127_('W', InitItems.BISMUTH_GEAR.get()).m_126127_('G', InitItems.BISMUTH.get()).m_126127_('H', InitItems.MALACHITE.get()).m_126127_('U', InitItems.RUBY.get()).m_126127_('J', InitItems.BATTERY_FLUX.get()).m_126130_(" H ").m_126130_("WGW").m_126130_("JUJ").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_GEAR.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_GEAR.get())).m_176498_(consumer);
        // Three rows of "#W#": six bismuth on the outer columns and three obsidian flux flakes
        // down the middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, InitItems.BATTERY_FLUX.get()).m_126127_('#', InitItems.BISMUTH.get()).m_126127_('W', InitItems.OBSIDIAN_FLUX_FLAKES.get()).m_126130_("#W#").m_126130_("#W#").m_126130_("#W#").m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLUX_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLUX_FLAKES.get())).m_176498_(consumer);
        // The scanner follows the battery layout, but its middle column holds flakes, then
        // Items.f_42451_, then bismuth, over a full bismuth bottom row, for seven bismuth in
        // total.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, InitItems.SCANNER_FLUX.get()).m_126127_('#', InitItems.BISMUTH.get()).m_126127_('W', InitItems.OBSIDIAN_FLUX_FLAKES.get()).m_126127_('f', Items.f_42451_).m_126130_("#W#").m_126130_("#f#").m_126130_("###").m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLUX_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLUX_FLAKES.get())).m_176498_(consumer);
    }

    /**
     * The bismuth frame has four flakes at the corners, four plates on the edges and a gear in the
     * center. The scarlatite frame uses the same layout with a bismuth frame as its center, so it
     * can only be made after one.
     */
    private void fluxMachine(Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.BISMUTH_FRAME.get()).m_126127_('G', InitItems.BISMUTH_GEAR.get()).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126127_('P', InitItems.BISMUTH_PLATE.get()).m_126130_("OPO").m_126130_("PGP").m_126130_("OPO").m_126132_(RecipeProvider.m_176602_(InitItems.BISMUTH_GEAR.get()), RecipeProvider.m_125977_(InitItems.BISMUTH_GEAR.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.UMBRION_SCARLATITE_FRAME.get()).m_126127_('G', InitBlocks.BISMUTH_FRAME.get()).m_126127_('O', InitItems.UMBRION_SCARLATITE_LATTICE.get()).m_126127_('P', InitItems.UMBRION_SCARLATITE_PLATE.get()).m_126130_("OPO").m_126130_("PGP").m_126130_("OPO").m_126132_(RecipeProvider.m_176602_(InitItems.UMBRION_SCARLATITE_LATTICE.get()), RecipeProvider.m_125977_(InitItems.UMBRION_SCARLATITE_LATTICE.get())).m_176498_(consumer);

        // Each of the three machines needs a bismuth frame and two basic flux matrices on its
        // bottom row. The exchange also puts a vertical pair of Blocks.f_50255_ in its middle
        // column.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.FLUX_EXCHANGE.get()).m_126127_('G', InitItems.BISMUTH_GEAR.get()).m_126127_('S', Blocks.f_50255_).m_126127_('F', InitBlocks.BISMUTH_FRAME.get()).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126127_('M', InitItems.BASIC_FLUX_MATRIX.get()).m_126130_("OSO").m_126130_("GSG").m_126130_("MFM").m_126132_(RecipeProvider.m_176602_(InitBlocks.BISMUTH_FRAME.get()), RecipeProvider.m_125977_(InitBlocks.BISMUTH_FRAME.get())).m_176498_(consumer);
        // The press and the pulverizer share one shape with an empty center cell. They differ only
        // in the 'P' block, Blocks.f_50039_ against Blocks.f_50332_.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.FLUX_PRESS.get()).m_126127_('G', InitItems.BISMUTH_GEAR.get()).m_126127_('P', Blocks.f_50039_).m_126127_('F', InitBlocks.BISMUTH_FRAME.get()).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126127_('M', InitItems.BASIC_FLUX_MATRIX.get()).m_126130_("OPG").m_126130_("O G").m_126130_("MFM").m_126132_(RecipeProvider.m_176602_(InitBlocks.BISMUTH_FRAME.get()), RecipeProvider.m_125977_(InitBlocks.BISMUTH_FRAME.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.FLUX_PULVERIZER.get()).m_126127_('G', InitItems.BISMUTH_GEAR.get()).m_126127_('P', Blocks.f_50332_).m_126127_('F', InitBlocks.BISMUTH_FRAME.get()).m_126127_('O', InitItems.OBSIDIAN_FLAKES.get()).m_126127_('M', InitItems.BASIC_FLUX_MATRIX.get()).m_126130_("OPG").m_126130_("O G").m_126130_("MFM").m_126132_(RecipeProvider.m_176602_(InitBlocks.BISMUTH_FRAME.get()), RecipeProvider.m_125977_(InitBlocks.BISMUTH_FRAME.get())).m_176498_(consumer);

        // The connector is a single column of gear, flux crystal and gear, and it unlocks on the
        // crystal.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.FLUX_CONNECTOR.get()).m_126127_('G', InitItems.BISMUTH_GEAR.get()).m_126127_('P', InitItems.FLUX_CRYSTAL.get()).m_126130_("G").m_126130_("P").m_126130_("G").m_126132_(RecipeProvider.m_176602_(InitItems.FLUX_CRYSTAL.get()), RecipeProvider.m_125977_(InitItems.FLUX_CRYSTAL.get())).m_176498_(consumer);

        // The spawner puts two IMMORTAL_OBSIDIAN_FRAME blocks ('J') on the bottom row around a
        // scarlatite lattice, and its unlock criterion is keyed to that frame.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.FLUX_SPAWNER.get()).m_126127_('W', InitItems.BISMUTH_GEAR.get()).m_126127_('G', Blocks.f_50085_).m_126127_('H', InitItems.UMBRION_SCARLATITE_LATTICE.get()).m_126127_('J', InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get()).m_126127_('A', InitItems.IMMORTAL_OBSIDIAN_INGOT.get()).m_126127_('M', InitItems.MALACHITE_LENS.get()).m_126130_("MAM").m_126130_("WGW").m_126130_("JHJ").m_126132_(RecipeProvider.m_176602_(InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get()), RecipeProvider.m_125977_(InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get())).m_176498_(consumer);
    }

    /**
     * Four planks come from any item in the DARK_SAKURA_LOGS tag, shapeless, while the unlock
     * criterion is tied to the single log block. Wood and stripped wood each take a 2x2 of the
     * matching log and give three.
     */
    private void logSet(Block planks, Block wood, Block log, Block steipedLog, Block steipedWood, Consumer<FinishedRecipe> consumer) {
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.DECORATIONS, planks, 4).m_206419_(TagsMod.Items.DARK_SAKURA_LOGS).m_126132_(RecipeProvider.m_176602_(log), RecipeProvider.m_125977_(log)).m_176498_(consumer);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, wood, 3).m_126127_('#', log).m_126130_("##").m_126130_("##").m_126132_(RecipeProvider.m_176602_(log), RecipeProvider.m_125977_(log)).m_176498_(consumer);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, steipedWood, 3).m_126127_('#', steipedLog).m_126130_("##").m_126130_("##").m_126132_(RecipeProvider.m_176602_(steipedLog), RecipeProvider.m_125977_(steipedLog)).m_176498_(consumer);
    }

    /**
     * Builds the same variants as bismuthSet with the same helpers, but with Items.f_42398_ as the
     * fence stick and without a wall.
     */
    private void woodSet(Block stairs, Block pressurPlate, Block slab, Block fence, Block fenceGate, Block door, Block trapdoor, Block button, Block material, Consumer<FinishedRecipe> consumer) {
        stairs(stairs, material, consumer);
        pressurPlate(pressurPlate, material, consumer);
        slab(slab, material, consumer);
        fence(fence, material, Items.f_42398_, consumer);
        fenceGate(fenceGate, material, Items.f_42398_, consumer);
        door(door, material, consumer);
        trapdoor(trapdoor, material, consumer);
        button(button, material, consumer);
    }

    private void obstoneSet(Consumer<FinishedRecipe> consumer) {
        // Stonecutting from the obstone item. The explicit name with the _stonecutting suffix
        // keeps these ids apart from the crafting-table recipes for the same blocks that are built
        // below.
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_43929_(InitBlocks.OBSTONE.get().m_5456_()), RecipeCategory.BUILDING_BLOCKS, InitBlocks.OBSTONE_STAIRS.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.OBSTONE_STAIRS.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_43929_(InitBlocks.OBSTONE.get().m_5456_()), RecipeCategory.BUILDING_BLOCKS, InitBlocks.OBSTONE_SLAB.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.OBSTONE_SLAB.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_43929_(InitBlocks.OBSTONE.get().m_5456_()), RecipeCategory.BUILDING_BLOCKS, InitBlocks.OBSTONE_WALL.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.OBSTONE_WALL.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_43929_(InitBlocks.OBSTONE.get().m_5456_()), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE.get().m_5456_()) + "_stonecutting");

        // From here on the input is the POLISHED_OBSTONE item tag rather than a single item, while
        // the unlock criterion stays on the POLISHED_OBSTONE block.
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE), RecipeCategory.BUILDING_BLOCKS, InitBlocks.CHISELED_POLISHED_OBSTONE.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.CHISELED_POLISHED_OBSTONE.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_STAIRS.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_STAIRS.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_SLAB.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_SLAB.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_WALL.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_WALL.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_BRICKS.get().m_5456_()) + "_stonecutting");

        // The brick variants take the POLISHED_OBSTONE_BRICKS tag as input in the same way, with
        // the unlock criterion on the bricks block.
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE_BRICKS), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE_BRICKS.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE_BRICKS.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE_BRICKS), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE_BRICKS.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE_BRICKS.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get().m_5456_()) + "_stonecutting");
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_204132_(TagsMod.Items.POLISHED_OBSTONE_BRICKS), RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get().m_5456_()).m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE_BRICKS.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE_BRICKS.get())).m_176500_(consumer, m_176632_(InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get().m_5456_()) + "_stonecutting");

        // Crafting-table versions of the same chain: obstone, then polished obstone from a 2x2 of
        // obstone, then bricks from a 2x2 of polished. Walls go through the inherited m_246382_
        // instead of a local helper.
        stairs(InitBlocks.OBSTONE_STAIRS.get(), InitBlocks.OBSTONE.get(), consumer);
        slab(InitBlocks.OBSTONE_SLAB.get(), InitBlocks.OBSTONE.get(), consumer);
        m_246382_(consumer, RecipeCategory.BUILDING_BLOCKS, InitBlocks.OBSTONE_WALL.get(), InitBlocks.OBSTONE.get());

        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE.get(), 4).m_126127_('#', InitBlocks.OBSTONE.get()).m_126130_("##").m_126130_("##").m_126132_(RecipeProvider.m_176602_(InitBlocks.OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.OBSTONE.get())).m_176498_(consumer);
        stairs(InitBlocks.POLISHED_OBSTONE_STAIRS.get(), InitBlocks.POLISHED_OBSTONE.get(), consumer);
        slab(InitBlocks.POLISHED_OBSTONE_SLAB.get(), InitBlocks.POLISHED_OBSTONE.get(), consumer);
        m_246382_(consumer, RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_WALL.get(), InitBlocks.POLISHED_OBSTONE.get());
        // Only the polished tier gets a pressure plate and a button.
        pressurPlate(InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get(), InitBlocks.POLISHED_OBSTONE.get(), consumer);
        button(InitBlocks.POLISHED_OBSTONE_BUTTON.get(), InitBlocks.POLISHED_OBSTONE.get(), consumer);

        // Chiseled polished obstone is two polished slabs stacked vertically, giving one block.
        // The slab recipe gives six slabs per three blocks, so the two slabs cost the same as one
        // polished block.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.CHISELED_POLISHED_OBSTONE.get(), 1).m_126127_('#', InitBlocks.POLISHED_OBSTONE_SLAB.get()).m_126130_("#").m_126130_("#").m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE_SLAB.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE_SLAB.get())).m_176498_(consumer);
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS.get(), 4).m_126127_('#', InitBlocks.POLISHED_OBSTONE.get()).m_126130_("##").m_126130_("##").m_126132_(RecipeProvider.m_176602_(InitBlocks.POLISHED_OBSTONE.get()), RecipeProvider.m_125977_(InitBlocks.POLISHED_OBSTONE.get())).m_176498_(consumer);
        stairs(InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get(), InitBlocks.POLISHED_OBSTONE_BRICKS.get(), consumer);
        slab(InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get(), InitBlocks.POLISHED_OBSTONE_BRICKS.get(), consumer);
        m_246382_(consumer, RecipeCategory.BUILDING_BLOCKS, InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get(), InitBlocks.POLISHED_OBSTONE_BRICKS.get());

    }

    /**
     * Bismuth variants. Fences and gates use BISMUTH_ROD as their stick, and this set also adds a
     * wall that woodSet lacks.
     */
    private void bismuthSet(Block stairs, Block pressurPlate, Block slab, Block fence, Block fenceGate, Block door, Block trapdoor, Block button, Block wall, Block material, Consumer<FinishedRecipe> consumer) {
        stairs(stairs, material, consumer);
        pressurPlate(pressurPlate, material, consumer);
        slab(slab, material, consumer);
        fence(fence, material, InitItems.BISMUTH_ROD.get(), consumer);
        fenceGate(fenceGate, material, InitItems.BISMUTH_ROD.get(), consumer);
        door(door, material, consumer);
        trapdoor(trapdoor, material, consumer);
        button(button, material, consumer);
        // Six walls from four material blocks and two BISMUTH_SLAB. The slab is taken from
        // InitBlocks directly rather than from the slab argument.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, wall, 6).m_126127_('#', material).m_126127_('W', InitBlocks.BISMUTH_SLAB.get()).m_126130_("#W#").m_126130_("#W#").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Five-tool form, where '#' is the material and 'W' the stick. Material per tool: axe 3, hoe
     * 2, pickaxe 3, shovel 1, sword 2. The sword is filed under COMBAT, and every unlock criterion
     * is keyed to the material.
     */
    private void toolSet(Item axe, Item hoe, Item pickaxe, Item shovel, Item sword, Item material, Item stick, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, axe).m_126127_('#', material).m_126127_('W', stick).m_126130_("##").m_126130_("#W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, hoe).m_126127_('#', material).m_126127_('W', stick).m_126130_("##").m_126130_(" W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, pickaxe).m_126127_('#', material).m_126127_('W', stick).m_126130_("###").m_126130_(" W ").m_126130_(" W ").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, shovel).m_126127_('#', material).m_126127_('W', stick).m_126130_(" #").m_126130_(" W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, sword).m_126127_('#', material).m_126127_('W', stick).m_126130_("#").m_126130_("#").m_126130_("W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Uses one material for both the tool heads and the multitool frame by passing it twice to the
     * full overload.
     */
    private void toolSet(Item axe, Item hoe, Item pickaxe, Item shovel, Item sword, Item hammer, Item multitool, Item material, Item stick, Consumer<FinishedRecipe> consumer) {
        toolSet(axe, hoe, pickaxe, shovel, sword, hammer, multitool, material, material, stick, consumer);
    }

    /**
     * In the full form, material makes the tool heads and material1 frames the multitool. Its
     * first five recipes repeat the five-tool form line for line, so any change to one of those
     * shapes has to be made in both overloads.
     */
    private void toolSet(Item axe, Item hoe, Item pickaxe, Item shovel, Item sword, Item hammer, Item multitool, Item material, Item material1, Item stick, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, axe).m_126127_('#', material).m_126127_('W', stick).m_126130_("##").m_126130_("#W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, hoe).m_126127_('#', material).m_126127_('W', stick).m_126130_("##").m_126130_(" W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, pickaxe).m_126127_('#', material).m_126127_('W', stick).m_126130_("###").m_126130_(" W ").m_126130_(" W ").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, shovel).m_126127_('#', material).m_126127_('W', stick).m_126130_(" #").m_126130_(" W").m_126130_(" W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, sword).m_126127_('#', material).m_126127_('W', stick).m_126130_("#").m_126130_("#").m_126130_("W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        // The hammer is six material over one stick and is filed under COMBAT.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, hammer).m_126127_('#', material).m_126127_('W', stick).m_126130_("###").m_126130_("###").m_126130_(" W ").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);

        // The multitool consumes one each of the pickaxe, axe, shovel and hoe built above, plus
        // five material1, so it depends on those four recipes. Its unlock criterion is tied to
        // material1, not to the tools.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, multitool).m_126127_('#', material1).m_126127_('A', pickaxe).m_126127_('D', axe).m_126127_('W', shovel).m_126127_('S', hoe).m_126130_("#W#").m_126130_("A#D").m_126130_("#S#").m_126132_(RecipeProvider.m_176602_(material1), RecipeProvider.m_125977_(material1)).m_176498_(consumer);
    }

    /**
     * Helmet takes 5 material, chestplate 8, leggings 7 and boots 4, all under COMBAT and all
     * unlocked by the material.
     */
    private void armorSet(Item helmet, Item chestplate, Item leggings, Item boots, Item material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, helmet).m_126127_('#', material).m_126130_("###").m_126130_("# #").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, chestplate).m_126127_('#', material).m_126130_("# #").m_126130_("###").m_126130_("###").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, leggings).m_126127_('#', material).m_126130_("###").m_126130_("# #").m_126130_("# #").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, boots).m_126127_('#', material).m_126130_("# #").m_126130_("# #").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * The tag is both the ingredient and the trigger of the unlock criterion, while ingredient1
     * only supplies the criterion's name. The _from_smelting recipe takes 200 ticks and the
     * _from_blasting one 150. Because the ids are built from the result alone, each result can
     * have only one smelting source across cookingOre and cookingFood.
     */
    private void cookingOre(TagKey<Item> ingredient, Item ingredient1, Item resoult, float xp, Consumer<FinishedRecipe> consumer) {
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_204132_(ingredient), RecipeCategory.MISC, resoult, xp, 200).m_126132_(RecipeProvider.m_176602_(ingredient1), m_206406_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_smelting");
        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_204132_(ingredient), RecipeCategory.MISC, resoult, xp, 150).m_126132_(RecipeProvider.m_176602_(ingredient1), m_206406_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_blasting");
    }

    /**
     * Builds the same two recipes with the same timings and ids as the tag overload, but the item
     * itself serves as both ingredient and unlock trigger.
     */
    private void cookingOre(Item ingredient, Item resoult, float xp, Consumer<FinishedRecipe> consumer) {
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ingredient), RecipeCategory.MISC, resoult, xp, 200).m_126132_(RecipeProvider.m_176602_(ingredient), RecipeProvider.m_125977_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_smelting");
        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ingredient), RecipeCategory.MISC, resoult, xp, 150).m_126132_(RecipeProvider.m_176602_(ingredient), RecipeProvider.m_125977_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_blasting");
    }

    /**
     * Three recipes per food: _from_smelting at 200 ticks with 0.1 xp, _from_smoking at 150 ticks
     * with 0.1 xp, and a campfire recipe at 200 ticks with 0.0 xp. Only the campfire id also
     * carries the ingredient's name.
     */
    private void cookingFood(Item ingredient, Item resoult, Consumer<FinishedRecipe> consumer) {
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ingredient), RecipeCategory.FOOD, resoult, 0.1F, 200).m_126132_(RecipeProvider.m_176602_(ingredient), RecipeProvider.m_125977_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_smelting");
        SimpleCookingRecipeBuilder.m_246159_(Ingredient.m_43929_(ingredient), RecipeCategory.FOOD, resoult, 0.1F, 150).m_126132_(RecipeProvider.m_176602_(ingredient), RecipeProvider.m_125977_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_smoking");
        SimpleCookingRecipeBuilder.m_247020_(Ingredient.m_43929_(ingredient), RecipeCategory.FOOD, resoult, 0.0F, 200).m_126132_(RecipeProvider.m_176602_(ingredient), RecipeProvider.m_125977_(ingredient)).m_176500_(consumer, m_176632_(resoult) + "_from_campfire_cooking_" + m_176632_(ingredient));
    }

    /**
     * Eight obsidian flakes around one item. The recipe is filed under DECORATIONS and unlocked by
     * the flakes, not by the center item.
     */
    private void obsidianMaterial(Item result, Item item, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, result).m_126127_('W', item).m_126127_('#', InitItems.OBSIDIAN_FLAKES.get()).m_126130_("###").m_126130_("#W#").m_126130_("###").m_126132_(RecipeProvider.m_176602_(InitItems.OBSIDIAN_FLAKES.get()), RecipeProvider.m_125977_(InitItems.OBSIDIAN_FLAKES.get())).m_176498_(consumer);
    }

    /**
     * A reversible pair: nine items in a 3x3 make the block, and the block alone gives nine items
     * back, so the amounts match in both directions.
     */
    private void blockItem(Block block, Item item, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, block).m_126127_('#', item).m_126130_("###").m_126130_("###").m_126130_("###").m_126132_(RecipeProvider.m_176602_(item), RecipeProvider.m_125977_(item)).m_176498_(consumer);
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, item, 9).m_126209_(block).m_126132_(RecipeProvider.m_176602_(block), RecipeProvider.m_125977_(block)).m_176498_(consumer);
    }

    /**
     * Four stairs from six blocks laid in a step shape.
     */
    private void stairs(Block stairs, Block material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, stairs, 4).m_126127_('#', material).m_126130_("#  ").m_126130_("## ").m_126130_("###").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * One pressure plate from two material side by side; no count is given here.
     */
    private void pressurPlate(Block pressurPlate, Block material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, pressurPlate).m_126127_('#', material).m_126130_("##").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Six slabs from a row of three material.
     */
    private void slab(Block slab, Block material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, slab, 6).m_126127_('#', material).m_126130_("###").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Three fences from four material and two sticks.
     */
    private void fence(Block fence, Block material, Item stick, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, fence, 3).m_126127_('#', material).m_126127_('W', stick).m_126130_("#W#").m_126130_("#W#").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * One fence gate from two material set between four sticks.
     */
    private void fenceGate(Block fenceGate, Block material, Item stick, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, fenceGate).m_126127_('#', material).m_126127_('W', stick).m_126130_("W#W").m_126130_("W#W").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Three doors from six material in a two-wide, three-high block.
     */
    private void door(Block door, Block material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, door, 3).m_126127_('#', material).m_126130_("##").m_126130_("##").m_126130_("##").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Two trapdoors from two rows of three material.
     */
    private void trapdoor(Block trapdoor, Block material, Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.DECORATIONS, trapdoor, 2).m_126127_('#', material).m_126130_("###").m_126130_("###").m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Shapeless: one material block makes one button.
     */
    private void button(Block button, Block material, Consumer<FinishedRecipe> consumer) {
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.DECORATIONS, button).m_126209_(material).m_126132_(RecipeProvider.m_176602_(material), RecipeProvider.m_125977_(material)).m_176498_(consumer);
    }

    /**
     * Uses the mod's own builder, whose unlocks and save methods take the place of the library
     * names used elsewhere. The criterion is named has_ plus the third ingredient's name. The id
     * is immortalobsidian:<name of the result stack's item>_manipulator_enchant, so two enchant
     * recipes with the same result item would share an id.
     */
    private void manipulatorEnchant(Consumer<FinishedRecipe> consumer, Item ingredientObsLapis, Item ingredientObsFlaks, Item ingredientMatirial, EnchantmentInstance enchantmentInstance, ItemStack resoult) {
        ManipulatorEnchantRecipeBuilder.manipulatorEnchant(Ingredient.m_43929_(ingredientObsLapis),
                        Ingredient.m_43929_(ingredientObsFlaks),
                        Ingredient.m_43929_(ingredientMatirial),
                        enchantmentInstance, RecipeCategory.COMBAT, resoult)
                .unlocks("has_" + m_176632_(ingredientMatirial), m_125977_(ingredientMatirial))
                .save(consumer, new ResourceLocation("immortalobsidian", m_176632_(resoult.m_41720_()) + "_manipulator_enchant"));
    }
}
