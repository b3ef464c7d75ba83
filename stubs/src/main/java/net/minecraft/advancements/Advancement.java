// Stand-in for Minecraft's Advancement (host API, not its real code): only what this mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    // Builds the recipe-unlock advancement that recipe datagen writes next to each recipe.
    public static class Builder {
        @Nullable
        private ResourceLocation parentId;
        private AdvancementRewards rewards = new AdvancementRewards(java.util.List.of());
        private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
        /**
         * Defaults to one group holding every criterion, so any one of them completes it;
         * Minecraft's builder defaults to one group per criterion, with all of them required.
         */
        private RequirementsStrategy requirementsStrategy = RequirementsStrategy.f_15979_;

        public static Builder m_285878_() {
            return new Builder();
        }

        public Builder m_138396_(ResourceLocation parent) {
            this.parentId = parent;
            return this;
        }

        public Builder m_138386_(String name, CriterionTriggerInstance criterion) {
            if (criteria.containsKey(name)) throw new IllegalArgumentException("Duplicate criterion " + name);
            criteria.put(name, criterion);
            return this;
        }

        public Builder m_138354_(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.m_10004_();
            return this;
        }

        public Builder m_138360_(RequirementsStrategy strategy) {
            this.requirementsStrategy = strategy;
            return this;
        }

        public Map<String, CriterionTriggerInstance> m_138405_() {
            return criteria;
        }

        public JsonObject m_138400_() {
            JsonObject json = new JsonObject();
            if (parentId != null) json.addProperty("parent", parentId.toString());
            JsonObject criteriaJson = new JsonObject();
            criteria.forEach((name, criterion) -> {
                JsonObject c = new JsonObject();
                c.addProperty("trigger", criterion.m_7294_().toString());
                c.add("conditions", criterion.m_7683_());
                criteriaJson.add(name, c);
            });
            json.add("criteria", criteriaJson);
            JsonArray requirements = new JsonArray();
            for (String[] group : requirementsStrategy.m_15985_(criteria.keySet())) {
                JsonArray g = new JsonArray();
                for (String name : group) g.add(name);
                requirements.add(g);
            }
            json.add("requirements", requirements);
            json.add("rewards", rewards.m_9997_());
            json.addProperty("sends_telemetry_event", false);
            return json;
        }
    }
}
