// Stand-in for Minecraft's IntrinsicHolderTagsProvider (host API, not its real code): tags filled with registry values.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper helper) {
        super(output, registryKey, lookupProvider, modId, helper);
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag, t -> new java.util.ArrayList<>()), BuiltInRegistries.registry(registryKey));
    }

    public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
        private final Registry<T> registry;

        IntrinsicTagAppender(List<String> values, Registry<T> registry) {
            super(values);
            this.registry = registry;
        }

        /**
         * Resolves ids through the registry and throws for unregistered values, whereas
         * Minecraft's appender uses a key function passed to the provider's constructor, which
         * this stub does not take.
         */
        public IntrinsicTagAppender<T> m_255245_(T value) {
            var id = registry.m_7981_(value);
            if (id == null) throw new IllegalArgumentException("Tag value is not registered: " + value);
            addId(id);
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T v : values) m_255245_(v);
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> addTags(TagKey<T>... tags) {
            for (TagKey<T> t : tags) addTag(t);
            return this;
        }
    }
}
