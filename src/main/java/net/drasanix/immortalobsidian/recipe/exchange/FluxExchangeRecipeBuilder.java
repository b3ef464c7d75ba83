/*
 * Assembles flux exchange recipes for data generation. A static factory fixes the ingredient,
 * result item, timing, flux and fuel. Chained calls add unlock criteria and a group, and the save
 * method hands a Result to the consumer. Result writes the keys FluxExchangeRecipe.Serializer
 * reads, with the result as an id string, and also writes group and category keys that the reader
 * ignores. Saving requires at least one unlock criterion first, and it extends the builder's
 * advancement before passing that same object on.
 */
package net.drasanix.immortalobsidian.recipe.exchange;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.block.machine.MachineBookCategory;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.RequirementsStrategy;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class FluxExchangeRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final MachineBookCategory bookCategory;
    private final Item result;
    private final Ingredient ingredient;
    private final int exchangingTime;
    private final int fluxTick;
    private final int fuel;
    /**
     * One builder per instance: unlockedBy adds criteria to it, save adds more, and Result keeps a
     * reference to this same object.
     */
    private final Advancement.Builder advancement = Advancement.Builder.m_285878_();
    /**
     * Stays null until group is called; save turns null into an empty string, and Result then
     * omits the key.
     */
    @Nullable
    private String group;
    private final RecipeSerializer<? extends FluxExchangeRecipe> serializer;

    private FluxExchangeRecipeBuilder(RecipeCategory pCategory, MachineBookCategory pBookCategory, ItemLike pResult, Ingredient pIngredient, int pExchangingTime, int pFluxTick, int pFuel, RecipeSerializer<? extends FluxExchangeRecipe> pSerializer) {
        this.category = pCategory;
        this.bookCategory = pBookCategory;
        // Only the item is kept, and Result writes just its registry id, so the generated recipe
        // carries no count or other stack data.
        this.result = pResult.m_5456_();

        this.ingredient = pIngredient;

        this.exchangingTime = pExchangingTime;
        this.fluxTick = pFluxTick;
        this.fuel = pFuel;
        this.serializer = pSerializer;
    }

    /**
     * The caller can't pick the book category; determineRecipeCategory chooses it and returns MISC
     * for any serializer and result.
     */
    public static FluxExchangeRecipeBuilder generic(Ingredient pIngredient, RecipeCategory pCategory, ItemLike pResult, int pExchangingTime, int pFluxTick, int pFuel, RecipeSerializer<? extends FluxExchangeRecipe> pSerializer) {
        return new FluxExchangeRecipeBuilder(pCategory, determineRecipeCategory(pSerializer, pResult), pResult, pIngredient, pExchangingTime, pFluxTick, pFuel, pSerializer);
    }

    /**
     * Returns this for chaining. At least one criterion must be added here, or through m_126132_,
     * before save.
     */
    public FluxExchangeRecipeBuilder unlockedBy(String pCriterionName, CriterionTriggerInstance pCriterionTrigger) {
        this.advancement.m_138386_(pCriterionName, pCriterionTrigger);
        return this;
    }

    public FluxExchangeRecipeBuilder group(@Nullable String pGroupName) {
        this.group = pGroupName;
        return this;
    }

    public Item m_142372_() {
        return this.result;
    }

    public void m_126140_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, ResourceLocation pRecipeId) {
        // Checked before the advancement is touched, so a recipe with no criteria fails without
        // the builder being modified.
        this.ensureValid(pRecipeId);
        // Extends the shared builder with parent f_236353_, a has_the_recipe criterion and rewards
        // both built from this recipe id, and requirement strategy f_15979_.
        this.advancement.m_138396_(f_236353_).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(pRecipeId)).m_138354_(AdvancementRewards.Builder.m_10009_(pRecipeId)).m_138360_(RequirementsStrategy.f_15979_);
        // An unset group becomes "". The advancement id comes from m_246208_ applied to the recipe
        // id with the string "recipes/" + category m_247710_ + "/".
        pFinishedRecipeConsumer.accept(new FluxExchangeRecipeBuilder.Result(pRecipeId, this.group == null ? "" : this.group, this.bookCategory, this.ingredient, this.result, this.exchangingTime, this.fluxTick, this.fuel, this.advancement, pRecipeId.m_246208_("recipes/" + this.category.m_247710_() + "/"), this.serializer));
    }

    /**
     * Ignores its argument and returns MISC, so every recipe from this builder lands in that book
     * category.
     */
    private static MachineBookCategory determineRecipeCategory(ItemLike pResult) {
        return MachineBookCategory.MISC;
    }

    private static MachineBookCategory determineRecipeCategory(RecipeSerializer<? extends FluxExchangeRecipe> pSerializer, ItemLike pResult) {
        return determineRecipeCategory(pResult);
    }

    /**
     * m_138405_ is non-empty only after unlockedBy or m_126132_ has run on this builder.
     */
    private void ensureValid(ResourceLocation pId) {
        if (this.advancement.m_138405_().isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + pId);
        }
    }

    /**
     * Interface-facing variant that delegates to group and returns the same builder.
     */
    public RecipeBuilder m_126145_(@Nullable String pGroupName) {
        return group(pGroupName);
    }

    /**
     * Interface-facing variant that delegates to unlockedBy and returns the same builder.
     */
    public RecipeBuilder m_126132_(String pCriterionName, CriterionTriggerInstance pCriterionTrigger) {
        return unlockedBy(pCriterionName, pCriterionTrigger);
    }

    /**
     * Snapshot passed to the consumer. It holds the advancement builder by reference, so changes
     * made to that builder after save would show up here.
     */
    static class Result implements FinishedRecipe{
        private final ResourceLocation id;
        private final String group;
        private final MachineBookCategory category;
        private final Ingredient ingredient;

        private final Item result;
        private final int exchangingTime;
        private final int fluxTick;
        private final int fuel;
        private final Advancement.Builder advancement;
        private final ResourceLocation advancementId;
        private final RecipeSerializer<? extends FluxExchangeRecipe> serializer;

        public Result(ResourceLocation pId, String pGroup, MachineBookCategory pCategory, Ingredient pIngredient, Item pResult, int pExchangingTime, int pFluxTick, int pFuel, Advancement.Builder pAdvancement, ResourceLocation pAdvancementId, RecipeSerializer<? extends FluxExchangeRecipe> pSerializer) {
            this.id = pId;
            this.group = pGroup;
            this.category = pCategory;
            this.ingredient = pIngredient;
            this.result = pResult;
            this.exchangingTime = pExchangingTime;
            this.fluxTick = pFluxTick;
            this.fuel = pFuel;
            this.advancement = pAdvancement;
            this.advancementId = pAdvancementId;
            this.serializer = pSerializer;
        }
        @Override
        public void m_7917_(JsonObject pJson) {
            // Group is written only when non-empty, and category is written via m_7912_; the
            // recipe's JSON reader reads neither key.
            if (!this.group.isEmpty()) {pJson.addProperty("group", this.group);}
            pJson.addProperty("category", category.m_7912_());
            // These keys match the ones the Serializer reads, and writing result as a string sends
            // the reader down its registry-lookup branch.
            pJson.add("ingredient", this.ingredient.m_43942_());
            pJson.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(this.result).toString());
            pJson.addProperty("exchanging_time", this.exchangingTime);
            pJson.addProperty("flux_for_tick", this.fluxTick);
            pJson.addProperty("fuel", this.fuel);
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return serializer;
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public @Nullable JsonObject m_5860_() {
            // Serialises the advancement builder that save already extended with its criterion,
            // rewards and strategy.
            return this.advancement.m_138400_();
        }

        @Override
        public @Nullable ResourceLocation m_6448_() {
            return this.advancementId;
        }
    }
}
