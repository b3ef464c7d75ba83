// Stand-in for Minecraft's CraftingRecipeBuilder (host API, not its real code): shared part of the vanilla recipe builders.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.RequirementsStrategy;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CraftingRecipeBuilder implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    @Nullable
    protected String group;
    protected final Advancement.Builder advancement = Advancement.Builder.m_285878_();

    protected CraftingRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    /** The vanilla recipe type (e.g. "minecraft:crafting_shaped") and its fields. */
    protected abstract String type();

    protected abstract void write(JsonObject json);

    protected String bookCategory() {
        // There is no REDSTONE case, so redstone recipes get "misc" here; Minecraft maps that
        // category to the "redstone" book category.
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            default -> "misc";
        };
    }

    protected static String id(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString();
    }

    protected JsonObject resultJson() {
        JsonObject r = new JsonObject();
        r.addProperty("item", id(result));
        if (count > 1) r.addProperty("count", count);
        return r;
    }

    @Override
    public CraftingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        advancement.m_138386_(name, criterion);
        return this;
    }

    @Override
    public CraftingRecipeBuilder m_126145_(@Nullable String group) {
        this.group = group;
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        if (advancement.m_138405_().isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        advancement.m_138396_(f_236353_).m_138386_("has_the_recipe", RecipeUnlockedTrigger.m_63728_(id)).m_138354_(AdvancementRewards.Builder.m_10009_(id)).m_138360_(RequirementsStrategy.f_15979_);
        String type = type();
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        consumer.accept(new FinishedRecipe() {
            public void m_7917_(JsonObject json) {
                if (group != null && !group.isEmpty()) json.addProperty("group", group);
                write(json);
            }

            public JsonObject m_125966_() {
                JsonObject json = new JsonObject();
                json.addProperty("type", type);
                m_7917_(json);
                return json;
            }

            public ResourceLocation m_6445_() {
                return id;
            }

            public RecipeSerializer<?> m_6637_() {
                // Null here, with "type" written from type() instead; Minecraft's finished recipes
                // return their serializer and write its registry id as "type".
                return null;
            }

            public JsonObject m_5860_() {
                return advancement.m_138400_();
            }

            public ResourceLocation m_6448_() {
                return advancementId;
            }
        });
    }
}
