// Stand-in for Minecraft's RecipeBuilder (host API, not its real code): what every recipe builder offers.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    ResourceLocation f_236353_ = new ResourceLocation("recipes/root");

    RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion);

    RecipeBuilder m_126145_(@Nullable String group);

    Item m_142372_();

    void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id);

    default void m_176498_(Consumer<FinishedRecipe> consumer) {
        m_126140_(consumer, ForgeRegistries.ITEMS.getKey(m_142372_()));
    }

    default void m_176500_(Consumer<FinishedRecipe> consumer, String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (rl.equals(ForgeRegistries.ITEMS.getKey(m_142372_()))) throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        m_126140_(consumer, rl);
    }
}
