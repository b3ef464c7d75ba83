// Stand-in for Minecraft's SingleItemRecipeBuilder (host API, not its real code): writes stonecutting JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends CraftingRecipeBuilder {
    private final Ingredient ingredient;

    private SingleItemRecipeBuilder(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
        this.ingredient = ingredient;
    }

    public static SingleItemRecipeBuilder m_245264_(Ingredient ingredient, RecipeCategory category, ItemLike result) {
        return new SingleItemRecipeBuilder(ingredient, category, result, 1);
    }

    @Override
    public SingleItemRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        super.m_126132_(name, criterion);
        return this;
    }

    @Override
    protected String type() {
        return "minecraft:stonecutting";
    }

    @Override
    protected void write(JsonObject json) {
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", id(result));
        json.addProperty("count", count);
    }
}
