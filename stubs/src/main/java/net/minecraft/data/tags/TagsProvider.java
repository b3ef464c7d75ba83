// Stand-in for Minecraft's TagsProvider (host API, not its real code): addTags' entries written to data/<ns>/tags/<kind>/<tag>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<TagKey<T>, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /**
     * The ExistingFileHelper is ignored, so unlike Forge's provider no referenced tag is checked
     * for existence and nothing is marked as generated.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper helper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contents;
    }

    /** The tag folder: blocks/items as in vanilla, else the registry's path (e.g. painting_variant). */
    private String folder() {
        // Only block and item get plural folders here; Minecraft also uses entity_types, fluids
        // and game_events, and Forge puts registries outside the minecraft namespace under
        // tags/<namespace>/<path>, which this stub does not.
        String path = registryKey.m_135782_().m_135815_();
        return path.equals("block") || path.equals("item") ? "tags/" + path + "s" : "tags/" + path;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return lookupProvider.thenCompose(provider -> {
            m_6577_(provider);
            contents.complete(builders::containsKey);
            List<CompletableFuture<?>> saves = new ArrayList<>();
            builders.forEach((tag, values) -> {
                JsonObject json = new JsonObject();
                json.addProperty("replace", false);
                JsonArray array = new JsonArray();
                values.forEach(array::add);
                json.add("values", array);
                saves.add(DataProvider.m_253162_(cache, json, output.json(true, folder(), tag.location())));
            });
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String m_6055_() {
        return "Tags for " + registryKey.m_135782_() + " mod id " + modId;
    }

    public interface TagLookup<T> extends Predicate<TagKey<T>> {
    }

    public static class TagAppender<T> {
        protected final List<String> values;

        TagAppender(List<String> values) {
            this.values = values;
        }

        @SafeVarargs
        public final TagAppender<T> m_211101_(ResourceKey<T>... keys) {
            for (ResourceKey<T> k : keys) values.add(k.m_135782_().toString());
            return this;
        }

        protected void addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
        }

        protected void addId(ResourceLocation id) {
            values.add(id.toString());
        }
    }
}
