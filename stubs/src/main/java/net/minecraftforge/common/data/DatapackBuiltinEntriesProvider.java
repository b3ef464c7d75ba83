// Stand-in for Forge's DatapackBuiltinEntriesProvider (host API, not its real code): runs the worldgen bootstraps and checks references.
package net.minecraftforge.common.data;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** The objects are built as the bootstraps say; their JSON is not written by this stand-in. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;
    public final Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
    private final Set<ResourceKey<?>> referenced = new LinkedHashSet<>();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
        this.modIds = modIds;
    }

    private final class KeyedHolder<T> implements Holder<T> {
        private final ResourceKey<T> key;

        KeyedHolder(ResourceKey<T> key) {
            this.key = key;
            referenced.add(key);
        }

        @SuppressWarnings("unchecked")
        public T m_203334_() {
            Object v = entries.get(key);
            if (v == null) throw new IllegalStateException("Unbound value " + key);
            return (T) v;
        }

        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }
    }

    private final BootstapContext<Object> context = new BootstapContext<>() {
        public Holder<Object> m_255272_(ResourceKey<Object> key, Object value) {
            if (entries.put(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
            return new KeyedHolder<>(key);
        }

        public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
            return new HolderGetter<>() {
                // Any key gives a holder that reads only values these bootstraps registered, so
                // value() on a vanilla entry throws here; the game's getter also sees the vanilla
                // registries.
                public Holder<S> m_255043_(ResourceKey<S> key) {
                    return new KeyedHolder<>(key);
                }

                // Tags always give an empty set here, unlike the game, which gives the tag's
                // members.
                public HolderSet<S> m_254956_(TagKey<S> tag) {
                    return List.<Holder<S>>of()::iterator;
                }
            };
        }
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        entries.clear();
        for (var entry : builder.entries()) ((RegistrySetBuilder.RegistryBootstrap) entry.getValue()).m_254933_((BootstapContext) context);
        // Unbound references are only printed here, while the game's registry builder fails on
        // them.
        for (ResourceKey<?> key : referenced) {
            if (modIds.contains(key.m_135782_().m_135827_()) && !entries.containsKey(key)) System.out.println("[datagen] unbound worldgen reference " + key);
        }
        System.out.println("[datagen] worldgen: built " + entries.size() + " entries (their JSON is not written by the stand-in)");
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() {
        return "Registries";
    }
}
