// Stand-in for Minecraft's SimpleCookingRecipeBuilder (host API, not its real code): writes smelting/blasting/smoking/campfire JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends CraftingRecipeBuilder {
    private final String type;
    private final Ingredient ingredient;
    private final float experience;
    private final int time;

    private SimpleCookingRecipeBuilder(String type, Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int time) {
        super(category, result, 1);
        this.type = type;
        this.ingredient = ingredient;
        this.experience = experience;
        this.time = time;
    }

    public static SimpleCookingRecipeBuilder m_246179_(Ingredient in, RecipeCategory cat, ItemLike result, float xp, int time) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", in, cat, result, xp, time);
    }

    public static SimpleCookingRecipeBuilder m_245681_(Ingredient in, RecipeCategory cat, ItemLike result, float xp, int time) {
        return new SimpleCookingRecipeBuilder("minecraft:blasting", in, cat, result, xp, time);
    }

    public static SimpleCookingRecipeBuilder m_246159_(Ingredient in, RecipeCategory cat, ItemLike result, float xp, int time) {
        return new SimpleCookingRecipeBuilder("minecraft:smoking", in, cat, result, xp, time);
    }

    public static SimpleCookingRecipeBuilder m_247020_(Ingredient in, RecipeCategory cat, ItemLike result, float xp, int time) {
        return new SimpleCookingRecipeBuilder("minecraft:campfire_cooking", in, cat, result, xp, time);
    }

    @Override
    public SimpleCookingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        super.m_126132_(name, criterion);
        return this;
    }

    @Override
    protected String type() {
        return type;
    }

    @Override
    protected void write(JsonObject json) {
        // Category here follows the RecipeCategory argument; Minecraft derives it from type and
        // result: smoking and campfire give food, smelting gives food for edible and blocks for
        // block items, blasting blocks for block items, otherwise misc.
        json.addProperty("category", category == RecipeCategory.FOOD ? "food" : category == RecipeCategory.BUILDING_BLOCKS ? "blocks" : "misc");
        json.addProperty("cookingtime", time);
        json.addProperty("experience", experience);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", id(result));
    }
}
