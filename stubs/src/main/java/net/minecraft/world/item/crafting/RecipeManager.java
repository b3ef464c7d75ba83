// Stand-in for Minecraft's RecipeManager (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

// Holds the recipes read from data/<ns>/recipes/*.json through the registered serializers.
public class RecipeManager {
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType = new LinkedHashMap<>();

    // Reads every data/<ns>/recipes/**.json on the class path; a "type" with no registered
    // serializer (vanilla crafting, smelting, stonecutting) is skipped. Returns the count loaded.
    public int load() {
        Items.f_41852_.m_5456_(); // vanilla items are registered before any recipe names them
        byType.clear();
        Map<ResourceLocation, JsonObject> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) scan(roots.nextElement().toURI(), found);
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read recipes", e);
        }
        int count = 0;
        for (Map.Entry<ResourceLocation, JsonObject> entry : found.entrySet()) {
            Recipe<?> recipe = fromJson(entry.getKey(), entry.getValue());
            if (recipe == null) continue;
            byType.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(entry.getKey(), recipe);
            count++;
        }
        return count;
    }

    private static void scan(URI root, Map<ResourceLocation, JsonObject> found) throws IOException {
        if ("jar".equals(root.getScheme())) {
            try (FileSystem fs = FileSystems.newFileSystem(root, Map.of())) {
                scanDir(fs.getPath("/data"), found);
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                scanDir(FileSystems.getFileSystem(root).getPath("/data"), found);
            }
        } else {
            scanDir(Path.of(root), found);
        }
    }

    private static void scanDir(Path data, Map<ResourceLocation, JsonObject> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path recipes = ns.resolve("recipes");
                if (!Files.isDirectory(recipes)) continue;
                try (Stream<Path> files = Files.walk(recipes)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String path = recipes.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            // For a duplicate id the first copy found on the class path is kept;
                            // in the game the higher-priority data pack replaces it.
                            found.putIfAbsent(id, JsonParser.parseReader(reader).getAsJsonObject());
                        }
                    }
                }
            }
        }
    }

    // One recipe through the serializer registered under its "type"; null if none is registered.
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        MappedRegistry<RecipeSerializer<?>> serializers = BuiltInRegistries.registry("recipe_serializer");
        RecipeSerializer<?> serializer = serializers.m_7745_(new ResourceLocation(json.get("type").getAsString()));
        // An unknown type gives null here and load() skips it quietly; the game throws a syntax
        // error for an unsupported recipe type.
        return serializer == null ? null : serializer.m_6729_(id, json);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return new ArrayList<>((java.util.Collection<T>) byType.getOrDefault(type, Map.of()).values());
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        List<T> list = new ArrayList<>();
        // Matches come in recipe id order here; the game sorts this list by the result item's
        // description id.
        for (T recipe : m_44013_(type)) if (recipe.m_5818_(container, level)) list.add(recipe);
        return list;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44056_(type, container, level).stream().findFirst();
    }
}
