// Stand-in for Minecraft's RecipeUnlockedTrigger (host API, not its real code): only what this mod calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class RecipeUnlockedTrigger {
    public static CriterionTriggerInstance m_63728_(ResourceLocation recipe) {
        return new CriterionTriggerInstance() {
            @Override
            public ResourceLocation m_7294_() {
                return new ResourceLocation("recipe_unlocked");
            }

            @Override
            public JsonObject m_7683_() {
                JsonObject json = new JsonObject();
                json.addProperty("recipe", recipe.toString());
                return json;
            }
        };
    }
}
