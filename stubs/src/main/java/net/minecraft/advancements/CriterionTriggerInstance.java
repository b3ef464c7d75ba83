// Stand-in for Minecraft's CriterionTriggerInstance (host API, not its real code): only what this mod calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation m_7294_();

    // The criterion's "conditions" object.
    JsonObject m_7683_();
}
