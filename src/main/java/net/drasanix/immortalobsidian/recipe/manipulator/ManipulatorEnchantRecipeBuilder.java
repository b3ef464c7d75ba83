/*
 * Builds manipulator enchant recipes during data generation and hands them to a consumer as
 * FinishedRecipe objects that write recipe JSON. A builder takes three ingredients, an enchantment
 * instance, a category and a result. unlocks must be called at least once before save, which
 * otherwise throws. save then completes the advancement and wraps every value into the Result
 * record, whose JSON writer mirrors the keys that ManipulatorEchantRecipe.Serializer reads.
 */
package net.drasanix.immortalobsidian.recipe.manipulator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitRecipeTypes;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class ManipulatorEnchantRecipeBuilder {

        private final net.minecraft.world.item.crafting.Ingredient obslapis;
        private final net.minecraft.world.item.crafting.Ingredient obsflaks;
        private final net.minecraft.world.item.crafting.Ingredient material;
        private final RecipeCategory category;
        private final ItemStack result;
        /**
         * Collects the criteria added by unlocks, and save later adds its own criterion and
         * settings to this same builder.
         */
        private final Advancement.Builder advancement = Advancement.Builder.m_285878_();
        private final RecipeSerializer<?> type;
        private final EnchantmentInstance enchantment;

        public ManipulatorEnchantRecipeBuilder(RecipeSerializer<?> recipeSerializer, Ingredient obslapis, Ingredient obsflaks, Ingredient material, EnchantmentInstance enchantmentInstance, RecipeCategory pCategory, ItemStack result) {
            this.category = pCategory;
            this.type = recipeSerializer;
            this.obslapis = obslapis;
            this.obsflaks = obsflaks;
            this.material = material;
            this.enchantment = enchantmentInstance;
            this.result = result;

        }


        /**
         * Creates a builder whose serializer is fixed to the MANIPULATOR_ENCHANT registration.
         */
        public static ManipulatorEnchantRecipeBuilder manipulatorEnchant(net.minecraft.world.item.crafting.Ingredient obslapis, net.minecraft.world.item.crafting.Ingredient obsflaks, net.minecraft.world.item.crafting.Ingredient material, EnchantmentInstance enchantment, RecipeCategory pCategory, ItemStack result) {
            return new ManipulatorEnchantRecipeBuilder(InitRecipeTypes.MANIPULATOR_ENCHANT.get(), obslapis, obsflaks, material, enchantment, pCategory, result);
        }

        /**
         * Adds one named criterion; at least one call is needed before save.
         */
        public ManipulatorEnchantRecipeBuilder unlocks(String pKey, CriterionTriggerInstance pCriterion) {
            this.advancement.m_138386_(pKey, pCriterion);
            return this;
        }

        public void save(Consumer<FinishedRecipe> pFinishedRecipeConsumer, String pId) {
            // Parses the string into a ResourceLocation, so an id without a namespace lands in the
            // default minecraft namespace.
            this.save(pFinishedRecipeConsumer, new ResourceLocation(pId));
        }

        public void save(Consumer<FinishedRecipe> pFinishedRecipeConsumer, ResourceLocation pId) {
            this.ensureValid(pId);
            // Parents the advancement to the recipe root and adds a has_the_recipe criterion that
            // fires once the recipe is unlocked. It also rewards the recipe itself and sets how
            // the criteria combine.
            this.advancement.m_138396_(RecipeBuilder.f_236353_).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(pId)).m_138354_(net.minecraft.advancements.AdvancementRewards.Builder.m_10009_(pId)).m_138360_(RequirementsStrategy.f_15979_);
            // The advancement id is the recipe id with a prefix, so immortalobsidian:foo with a
            // category folder named tools becomes immortalobsidian:recipes/tools/foo.
            pFinishedRecipeConsumer.accept(new ManipulatorEnchantRecipeBuilder.Result(pId, this.type,this.obslapis,this.obsflaks,this.material, this.enchantment,this.result, this.advancement, pId.m_246208_("recipes/" + this.category.m_247710_() + "/")));


        }

        private void ensureValid(ResourceLocation pId) {
            // Runs before save adds has_the_recipe, so only criteria from unlocks count here.
            if (this.advancement.m_138405_().isEmpty()) {
                throw new IllegalStateException("No way of obtaining recipe " + pId);
            }
        }
        /**
         * Holds the builder's values for the data generator, which asks it for the recipe JSON,
         * id, serializer and advancement.
         */
        public static record Result(ResourceLocation id, RecipeSerializer<?> type, Ingredient obslapis, Ingredient obsflaks, Ingredient material, EnchantmentInstance enchantmentInstance, ItemStack result, Advancement.Builder advancement, ResourceLocation advancementId) implements net.minecraft.data.recipes.FinishedRecipe {
            public void m_7917_(JsonObject pJson) {
                // Keys and value kinds must match what the Serializer's JSON reader expects. That
                // includes "material" for the third ingredient, the registry name for
                // "enchantment" and an int for "level".
                pJson.add("obslapis",this.obslapis.m_43942_());
                pJson.add("obsflaks",this.obsflaks.m_43942_());
                pJson.add("material",this.material.m_43942_());
                // Writes the enchantment by registry name, for example minecraft:sharpness, which
                // the reader resolves back through the same registry.
                pJson.addProperty("enchantment",BuiltInRegistries.f_256876_.m_7981_(this.enchantmentInstance.f_44947_).toString());
                pJson.add("level",this.toJson(this.enchantmentInstance.f_44948_));
                JsonObject jsonobject = new JsonObject();
                // Only the item's registry name is written, so the result stack's count and tag
                // are not carried into the JSON.
                jsonobject.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(this.result.m_41720_()).toString());
                pJson.add("result", jsonobject);
            }

            public ResourceLocation m_6445_() {
                return this.id;
            }

            public RecipeSerializer<?> m_6637_() {
                return this.type;
            }

            @Nullable
            public JsonObject m_5860_() {
                // Serializes the advancement that save built.
                return this.advancement.m_138400_();
            }

            @Nullable
            public ResourceLocation m_6448_() {
                return this.advancementId;
            }

            /**
             * Wraps the level in a JSON number so the reader's int lookup accepts it.
             */
            public JsonElement toJson(int i){
                return new JsonPrimitive(i);
            }
        }
    }
