// Stand-in for Minecraft's Ingredient (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// Matches by items or by item tags, as vanilla; a tag is resolved when tested.
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient m_151265_() {
        return f_43901_;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(item.m_5456_());
        return new Ingredient(list, List.of());
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(), List.of(tag));
    }

    public boolean m_43947_() {
        return items.isEmpty() && tags.isEmpty();
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (Item item : items) if (stack.m_150930_(item)) return true;
        for (TagKey<Item> tag : tags) if (stack.m_204117_(tag)) return true;
        return false;
    }

    public ItemStack[] m_43908_() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : items) stacks.add(new ItemStack(item));
        for (TagKey<Item> tag : tags) {
            for (Item item : BuiltInRegistries.f_257033_) {
                ItemStack stack = new ItemStack(item);
                if (stack.m_204117_(tag)) stacks.add(stack);
            }
        }
        return stacks.toArray(new ItemStack[0]);
    }

    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(item).toString());
            array.add(json);
        }
        for (TagKey<Item> tag : tags) {
            JsonObject json = new JsonObject();
            json.addProperty("tag", tag.f_203868_().toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonParseException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // A bare string or number fails here with Gson's cast error, where the game reports
            // that an object or array of objects was expected.
            JsonObject object = element.getAsJsonObject();
            // An entry with both item and tag is read as an item here; the game rejects it as
            // ambiguous.
            if (object.has("item")) {
                ResourceLocation id = new ResourceLocation(object.get("item").getAsString());
                Item item = BuiltInRegistries.f_257033_.m_7745_(id);
                if (item == null) throw new JsonParseException("Unknown item '" + id + "'");
                items.add(item);
            } else if (object.has("tag")) {
                tags.add(ItemTags.create(new ResourceLocation(object.get("tag").getAsString())));
            } else {
                throw new JsonParseException("An ingredient entry needs either a tag or an item");
            }
        }
        return new Ingredient(items, tags);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] stacks = m_43908_();
        buf.m_130130_(stacks.length);
        for (ItemStack stack : stacks) buf.m_130055_(stack);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(buf.m_130267_().m_41720_());
        return new Ingredient(items, List.of());
    }
}
