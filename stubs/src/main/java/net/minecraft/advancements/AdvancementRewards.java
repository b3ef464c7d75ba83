// Stand-in for Minecraft's AdvancementRewards (host API, not its real code): only what this mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class AdvancementRewards {
    private final List<ResourceLocation> recipes;

    AdvancementRewards(List<ResourceLocation> recipes) {
        this.recipes = recipes;
    }

    /**
     * Always writes a recipes array, even an empty one, where Minecraft leaves out empty reward
     * fields.
     */
    public JsonObject m_9997_() {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        recipes.forEach(id -> array.add(id.toString()));
        json.add("recipes", array);
        return json;
    }

    public static class Builder {
        private final List<ResourceLocation> recipes = new ArrayList<>();

        public static Builder m_10009_(ResourceLocation recipe) {
            Builder builder = new Builder();
            builder.recipes.add(recipe);
            return builder;
        }

        public AdvancementRewards m_10004_() {
            return new AdvancementRewards(recipes);
        }
    }
}
