/*
 * Data-generation builder that gathers one ingredient, a result item, a pressing time, a
 * flux-per-tick value, an optional group and unlock criteria, and passes a FinishedRecipe to a
 * consumer when m_126140_ is called. Instances come from the static generic factory. ensureValid
 * throws IllegalStateException when advancement.m_138405_() is empty, so criteria are expected to
 * be added through unlockedBy before building. m_126140_ completes the shared advancement builder
 * and packs everything into the nested Result, whose m_7917_ writes the recipe JSON keys and whose
 * other methods expose the serializer, the ids and the advancement JSON.
 */
package net.drasanix.immortalobsidian.recipe.press;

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

public class FluxPressRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final MachineBookCategory bookCategory;
    private final Item result;
    private final Ingredient ingredient;
    private final int pressingTime;
    private final int fluxTick;
    /**
     * The builder owns this object and hands the same reference to Result, so criteria added
     * through unlockedBy and the entries added in m_126140_ all end up in the advancement that
     * Result later turns into JSON.
     */
    private final Advancement.Builder advancement = Advancement.Builder.m_285878_();
    /**
     * A null group is passed on as an empty string in m_126140_, and Result leaves the "group" key
     * out when it is empty.
     */
    @Nullable
    private String group;
    private final RecipeSerializer<? extends FluxPressRecipe> serializer;


    /**
     * Only the Item from result.m_5456_() is kept, so no count is recorded, and the generated JSON
     * names the result item alone.
     */
    private FluxPressRecipeBuilder(RecipeCategory category, MachineBookCategory bookCategory, ItemLike result, Ingredient ingredient, int pressingTime, int fluxTick, RecipeSerializer<? extends FluxPressRecipe> serializer) {
        this.category = category;
        this.bookCategory = bookCategory;
        this.result = result.m_5456_();
        this.ingredient = ingredient;
        this.pressingTime = pressingTime;
        this.fluxTick = fluxTick;
        this.serializer = serializer;
    }

    public static FluxPressRecipeBuilder generic(Ingredient ingredient, RecipeCategory category, ItemLike result, int pressingTime, int fluxTick,
                                                 RecipeSerializer<? extends FluxPressRecipe> serializer) {
        // The book category is computed from the serializer and the result instead of being passed
        // in. With the current helpers it is MachineBookCategory.MISC for every call.
        return new FluxPressRecipeBuilder(category, determineRecipeCategory(serializer, result), result, ingredient, pressingTime, fluxTick, serializer);
    }

    public FluxPressRecipeBuilder unlockedBy(String criterionName, CriterionTriggerInstance criterionTrigger) {
        this.advancement.m_138386_(criterionName, criterionTrigger);
        return this;
    }

    public FluxPressRecipeBuilder group(@Nullable String groupName) {
        this.group = groupName;
        return this;
    }

    @Override
    public Item m_142372_() {
        return this.result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> finishedRecipeConsumer, ResourceLocation recipeId) {
        this.ensureValid(recipeId);
        // Adds to the same builder that holds the unlockedBy criteria: the parent
        // RecipeBuilder.f_236353_, a "has_the_recipe" criterion built from recipeId, a reward
        // built from recipeId, and the requirement strategy f_15979_.
        this.advancement.m_138396_(RecipeBuilder.f_236353_).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(recipeId)).m_138354_(AdvancementRewards.Builder.m_10009_(recipeId)).m_138360_(RequirementsStrategy.f_15979_);
        // Result gets the live advancement builder, the book category fixed at construction and an
        // advancement id derived from recipeId and the category's m_247710_() string, so it needs
        // nothing further from this builder.
        finishedRecipeConsumer.accept(new FluxPressRecipeBuilder.Result(recipeId, this.group == null ? "" : this.group, bookCategory, this.ingredient, this.result, pressingTime, fluxTick, this.advancement, recipeId.m_246208_("recipes/" + this.category.m_247710_() + "/"), this.serializer));
    }

    /**
     * Returns MISC whatever the result is; the two-argument overload below only delegates here.
     */
    private static MachineBookCategory determineRecipeCategory(ItemLike result) {
        return MachineBookCategory.MISC;
    }

    /**
     * Determines the recipe category for a new flux press recipe
     */
    private static MachineBookCategory determineRecipeCategory(RecipeSerializer<? extends FluxPressRecipe> serializer, ItemLike result) {
        return determineRecipeCategory(result);
    }

    private void ensureValid(ResourceLocation id) {
        // Runs before m_126140_ adds its own criterion, so only criteria supplied through
        // unlockedBy can satisfy this check.
        if (this.advancement.m_138405_().isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
    }

    /**
     * These two overrides send the interface's group and unlock methods to the typed versions, so
     * chained calls keep working on the same builder.
     */
    public RecipeBuilder m_126145_(@Nullable String groupName) {
        return group(groupName);
    }

    public RecipeBuilder m_126132_(String criterionName, CriterionTriggerInstance criterionTrigger) {
        return unlockedBy(criterionName, criterionTrigger);
    }

    /**
     * Holds everything m_126140_ gathered, so the consumer can later ask for the recipe JSON, the
     * serializer, the recipe id and the advancement data.
     */
    static class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final String group;
        private final MachineBookCategory category;
        private final Ingredient ingredient;
        private final Item result;
        private final int pressingTime;
        private final int fluxTick;
        private final Advancement.Builder advancement;
        private final ResourceLocation advancementId;
        private final RecipeSerializer<? extends FluxPressRecipe> serializer;

        public Result(ResourceLocation id, String group, MachineBookCategory category, Ingredient ingredient, Item result, int pressingTime, int fluxTick, Advancement.Builder advancement, ResourceLocation advancementId, RecipeSerializer<? extends FluxPressRecipe> serializer) {
            this.id = id;
            this.group = group;
            this.category = category;
            this.ingredient = ingredient;
            this.result = result;
            this.pressingTime = pressingTime;
            this.fluxTick = fluxTick;
            this.advancement = advancement;
            this.advancementId = advancementId;
            this.serializer = serializer;
        }

        public void m_7917_(JsonObject json) {
            if (!this.group.isEmpty()) {
                json.addProperty("group", this.group);
            }

            json.addProperty("category", this.category.m_7912_());
            // The ingredient is written as whatever JSON m_43942_ produces. The result is written
            // as a string, which FluxPressRecipe.Serializer handles in its string branch as an
            // item id.
            json.add("ingredient", this.ingredient.m_43942_());
            json.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(this.result).toString());
            json.addProperty("pressing_time", pressingTime);
            json.addProperty("flux_for_tick", fluxTick);
        }

        /**
         * Gets the serializer for the recipe.
         */
        public RecipeSerializer<?> m_6637_() {
            return this.serializer;
        }

        /**
         * Gets the ID for the recipe.
         */
        public ResourceLocation m_6445_() {
            return this.id;
        }

        /**
         * Gets the JSON for the advancement that unlocks this recipe. Null if there is no advancement.
         */
        @Nullable
        public JsonObject m_5860_() {
            return this.advancement.m_138400_();
        }

        /**
         * Gets the ID for the advancement associated with this recipe. Should not be null if {@link
         * #m_5860_} is non-null.
         */
        @Nullable
        public ResourceLocation m_6448_() {
            return this.advancementId;
        }
    }

}
