/*
 * Gathers the data for one flux pulverizer recipe and turns it into a FinishedRecipe for data
 * generation: the input ingredient, a first and an optional second output, an optional extra
 * output with its chance, the pulverize time and the flux per tick. A builder comes from generic,
 * gets criteria through unlockedBy and optionally a group. m_126140_ then checks that at least one
 * criterion exists, completes the unlock advancement and passes a Result to the consumer. Result
 * copies the builder's values but shares its advancement builder, and writes the recipe JSON in
 * m_7917_.
 */
package net.drasanix.immortalobsidian.recipe.pulverizer;

import com.google.gson.JsonArray;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class FluxPulverizerRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final MachineBookCategory bookCategory;
    private final Ingredient ingredient;
    private final ItemStack result1;
    /**
     * Despite the annotation, this is not null when built through the constructor: a missing
     * second result is stored as the ItemStack.f_41583_ constant, and Result tests it with
     * m_41619_ before writing it.
     */
    @Nullable
    private final ItemStack result2;
    @Nullable
    private final ItemStack extra;
    /**
     * Written only as "chance" inside the extra object, and only when an extra output exists; no
     * range is checked here.
     */
    private final float extraChance;
    private final int pulverizeTime;
    /**
     * Written unchanged under the key "flux_for_tick".
     */
    private final int fluxTick;
    /**
     * Collects criteria from unlockedBy. m_126140_ adds its own criterion, rewards and
     * requirements to this same instance, and Result serializes that instance later.
     */
    private final Advancement.Builder advancement = Advancement.Builder.m_285878_();
    @Nullable
    private String group;
    private final RecipeSerializer<? extends FluxPulverizerRecipe> serializer;

    /**
     * pResult1 is dereferenced without a null check, so a null first result throws here, while a
     * null second or extra result falls back to the ItemStack.f_41583_ constant.
     */
    private FluxPulverizerRecipeBuilder(RecipeCategory pCategory, MachineBookCategory pBookCategory, ItemLike pResult1, @Nullable ItemLike pResult2, @Nullable ItemLike pExtra, float pExtraChance, Ingredient pIngredient, int pPulverizeTime, int pFluxTick, RecipeSerializer<? extends FluxPulverizerRecipe> pSerializer) {
        this.category = pCategory;
        this.bookCategory = pBookCategory;
        this.result1 = pResult1.m_5456_().m_7968_();
        this.result2 = pResult2 == null ? ItemStack.f_41583_ : pResult2.m_5456_().m_7968_();
        this.extra = pExtra == null ? ItemStack.f_41583_ : pExtra.m_5456_().m_7968_();
        this.extraChance = pExtraChance;
        this.pulverizeTime = pPulverizeTime;
        this.ingredient = pIngredient;
        this.fluxTick = pFluxTick;
        this.serializer = pSerializer;
    }

    /**
     * Creates a new builder for a pulverizer recipe.
     *
     * @param pCategory      the category of the recipe
     * @param pResult1       the result of the recipe
     * @param pResult2       the second result of the recipe
     * @param pExtra         the extra result of the recipe
     * @param pPulverizeTime the amount of ticks it takes to pulverize the ingredient
     */
    public static FluxPulverizerRecipeBuilder generic(Ingredient pIngredient, RecipeCategory pCategory, ItemLike pResult1, @Nullable ItemLike pResult2, @Nullable ItemLike pExtra, float pExtraChance, int pPulverizeTime, int pFluxTick, RecipeSerializer<? extends FluxPulverizerRecipe> pSerializer) {
        // The book category is not a parameter; it is derived from the serializer and the first
        // result, and that derivation always yields MISC.
        return new FluxPulverizerRecipeBuilder(pCategory, determineRecipeCategory(pSerializer, pResult1), pResult1, pResult2, pExtra, pExtraChance, pIngredient, pPulverizeTime, pFluxTick, pSerializer);
    }

    /**
     * Returns this so calls can chain; at least one call is required before m_126140_, or
     * ensureValid throws.
     */
    public FluxPulverizerRecipeBuilder unlockedBy(String pCriterionName, CriterionTriggerInstance pCriterionTrigger) {
        this.advancement.m_138386_(pCriterionName, pCriterionTrigger);
        return this;
    }

    /**
     * A null group is later written as no group at all, the same as an empty string.
     */
    public FluxPulverizerRecipeBuilder group(@Nullable String pGroupName) {
        this.group = pGroupName;
        return this;
    }

    /**
     * Reports only the first result's item; result2 and extra play no part here.
     */
    public Item m_142372_() {
        return this.result1.m_41720_();
    }

    public ItemStack getResult1() {
        return this.result1;
    }

    public ItemStack getResult2() {
        return this.result2;
    }

    public ItemStack getExtra() {
        return this.extra;
    }

    public float getExtraChance() {
        return this.extraChance;
    }

    public void m_126140_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, ResourceLocation pRecipeId) {
        // Validation runs before the advancement is touched, so a builder without criteria fails
        // with nothing added to it.
        this.ensureValid(pRecipeId);
        // Completes the unlock advancement with parent f_236353_, a "has_the_recipe" criterion
        // bound to this recipe id, a reward for the same id and the f_15979_ requirements strategy
        // over all criteria.
        this.advancement.m_138396_(f_236353_).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(pRecipeId)).m_138354_(AdvancementRewards.Builder.m_10009_(pRecipeId)).m_138360_(RequirementsStrategy.f_15979_);
        // The advancement id is formed from pRecipeId with "recipes/", the category's m_247710_
        // name and "/"; an unset group is passed as "".
        pFinishedRecipeConsumer.accept(new FluxPulverizerRecipeBuilder.Result(pRecipeId, this.group == null ? "" : this.group, this.bookCategory, this.ingredient, this.result1, this.result2, this.extra, this.extraChance, this.pulverizeTime, this.fluxTick, this.advancement, pRecipeId.m_246208_("recipes/" + this.category.m_247710_() + "/"), this.serializer));
    }

    /**
     * Ignores pResult and returns MISC in every case.
     */
    private static MachineBookCategory determineRecipeCategory(ItemLike pResult) {
        return MachineBookCategory.MISC;
    }

    /**
     * The serializer is not consulted; the call only forwards to the one-argument overload.
     */
    private static MachineBookCategory determineRecipeCategory(RecipeSerializer<? extends FluxPulverizerRecipe> serializer, ItemLike pResult) {
        return determineRecipeCategory(pResult);
    }

    private void ensureValid(ResourceLocation pId) {
        // Empty criteria means unlockedBy was never called on this builder.
        if (this.advancement.m_138405_().isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + pId);
        }
    }

    /**
     * These RecipeBuilder entry points delegate to group and unlockedBy, so both routes change the
     * same state.
     */
    public RecipeBuilder m_126145_(@Nullable String pGroupName) {
        return this.group(pGroupName);
    }

    public RecipeBuilder m_126132_(String pCriterionName, CriterionTriggerInstance pCriterionTrigger) {
        return this.unlockedBy(pCriterionName, pCriterionTrigger);
    }

    /**
     * Snapshot handed to the consumer. It holds the builder's values as they were at save time,
     * except the advancement builder, which is the same object.
     */
    static class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final String group;
        private final MachineBookCategory category;
        private final Ingredient ingredient;
        private final ItemStack result1;
        @Nullable
        private final ItemStack result2;
        @Nullable
        private final ItemStack extra;
        private final float extraChance;
        private final int pulverizeTime;
        private final int fluxTick;
        private final Advancement.Builder advancement;
        private final ResourceLocation advancementId;
        private final RecipeSerializer<? extends FluxPulverizerRecipe> serializer;

        public Result(ResourceLocation pId, String pGroup, MachineBookCategory pCategory, Ingredient pIngredient, ItemStack pResult1, @Nullable ItemStack pResult2, @Nullable ItemStack pExtra, float pExtraChance, int pPulverizeTime, int pFluxTick, Advancement.Builder pAdvancement, ResourceLocation pAdvancementId, RecipeSerializer<? extends FluxPulverizerRecipe> serializer) {
            this.id = pId;
            this.group = pGroup;
            this.category = pCategory;
            this.ingredient = pIngredient;
            this.result1 = pResult1;
            this.result2 = pResult2;
            this.extra = pExtra;
            this.extraChance = pExtraChance;
            this.pulverizeTime = pPulverizeTime;
            this.fluxTick = pFluxTick;
            this.advancement = pAdvancement;
            this.advancementId = pAdvancementId;
            this.serializer = serializer;
        }

        public void m_7917_(JsonObject pJson) {
            // An empty group omits the key, so an unset group and "" produce identical JSON.
            if (!this.group.isEmpty()) {
                pJson.addProperty("group", this.group);
            }

            pJson.addProperty("category", this.category.m_7912_());
            pJson.add("ingredient", this.ingredient.m_43942_());

            // The results array holds result1 first, then result2 only if it is non-null and
            // non-empty, so its length is one or two.
            JsonArray results = new JsonArray();
            results.add(itemStackToJson(result1));
            if (result2 != null && !result2.m_41619_()) {
                results.add(itemStackToJson(result2));
            }
            pJson.add("results", results);

            // With no extra output the extraChance value is dropped entirely; otherwise the entry
            // is an item object plus "chance", e.g. extraChance 0.25 gives "chance": 0.25.
            if (this.extra != null && !this.extra.m_41619_()) {
                JsonObject extraJson = itemStackToJson(this.extra);
                extraJson.addProperty("chance", this.extraChance);
                pJson.add("extra", extraJson);
            }

            pJson.addProperty("pulverize_time", this.pulverizeTime);
            pJson.addProperty("flux_for_tick", this.fluxTick);
        }

        public RecipeSerializer<?> m_6637_() {
            return this.serializer;
        }

        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Nullable
        public JsonObject m_5860_() {
            // Serializes the shared advancement builder each time it is asked, so the output
            // includes everything m_126140_ added.
            return this.advancement.m_138400_();
        }

        @Nullable
        public ResourceLocation m_6448_() {
            return this.advancementId;
        }

        /**
         * Writes the item's registry key as "item" and adds "count" only above one, so a single
         * item has no count key; the stack's tag string goes under "nbt" when present.
         */
        private JsonObject itemStackToJson(ItemStack stack) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
            if (stack.m_41613_() > 1) {
                json.addProperty("count", stack.m_41613_());
            }
            if (stack.m_41782_()) {
                json.addProperty("nbt", stack.m_41783_().toString());
            }
            return json;
        }
    }
}
