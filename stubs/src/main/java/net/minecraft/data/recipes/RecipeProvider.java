// Stand-in for Minecraft's RecipeProvider (host API, not its real code): collects buildRecipes' output into data/<ns>/recipes.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> consumer);

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Set<ResourceLocation> ids = new HashSet<>();
        List<CompletableFuture<?>> saves = new ArrayList<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            saves.add(DataProvider.m_253162_(cache, recipe.m_125966_(), output.json(true, "recipes", recipe.m_6445_())));
            JsonObject advancement = recipe.m_5860_();
            if (advancement != null && recipe.m_6448_() != null) {
                saves.add(DataProvider.m_253162_(cache, advancement, output.json(true, "advancements", recipe.m_6448_())));
            }
        });
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }

    /** has_<item>: the player holds the item (inventory_changed). */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return inventoryChanged("items", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
    }

    protected static CriterionTriggerInstance m_206406_(TagKey<Item> tag) {
        return inventoryChanged("tag", tag.location().toString());
    }

    private static CriterionTriggerInstance inventoryChanged(String key, String value) {
        return new CriterionTriggerInstance() {
            public ResourceLocation m_7294_() {
                return new ResourceLocation("inventory_changed");
            }

            public JsonObject m_7683_() {
                JsonObject item = new JsonObject();
                if (key.equals("items")) {
                    com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                    a.add(value);
                    item.add("items", a);
                } else {
                    item.addProperty("tag", value);
                }
                com.google.gson.JsonArray items = new com.google.gson.JsonArray();
                items.add(item);
                JsonObject conditions = new JsonObject();
                conditions.add("items", items);
                return conditions;
            }
        };
    }

    protected static String m_176602_(ItemLike item) {
        return "has_" + m_176632_(item);
    }

    protected static String m_176632_(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_();
    }

    protected static void m_246382_(Consumer<FinishedRecipe> consumer, RecipeCategory category, ItemLike wall, ItemLike material) {
        ShapedRecipeBuilder.m_246608_(category, wall, 6).m_126127_('#', material).m_126130_("###").m_126130_("###").m_126132_(m_176602_(material), m_125977_(material)).m_176498_(consumer);
    }
}
