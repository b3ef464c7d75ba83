// Stand-in for Forge's mod loader (the host's part, not its real code): boot() for tests and runs, main(--data dir).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiStandIn;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

// Loads the mod as Forge does in single-player (client dist with a server world).
public class StandInLauncher {
    private static StandInLauncher loaded;
    // The mod is constructed and registered once per JVM (its DeferredRegisters take one bus), by a data run or a boot.
    private static StandInLauncher constructed;

    public final String modId;
    public final Object mod;
    /**
     * One bus shared by everything that asks FMLJavaModLoadingContext for it, where Forge keeps a
     * separate mod bus for each mod.
     */
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public final List<IModPlugin> jeiPlugins = new ArrayList<>();
    public final List<JeiStandIn> jei = new ArrayList<>();
    public MinecraftServer server;
    public ServerLevel overworld;
    public ClientLevel clientLevel;
    /** The player this (single-player) client plays: the sender of the packets sent to the server. */
    public ServerPlayer player;

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
        } else {
            boot();
        }
    }

    /** Loads the mod once (as a single-player client does) and returns the loaded state. */
    public static synchronized StandInLauncher boot() {
        if (loaded == null) {
            loaded = construct();
            loaded.setup();
        }
        return loaded;
    }

    /** The data run: the mod is constructed and registered, then GatherDataEvent's providers write into dir. */
    public static void runData(Path dir) throws IOException {
        StandInLauncher l = construct();
        DataGenerator generator = new DataGenerator(dir);
        // Providers get an empty registry access as their lookup, where Forge's data run hands
        // them a lookup of the vanilla registries.
        l.modBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(RegistryAccess.EMPTY), new ExistingFileHelper()));
        generator.run();
    }

    private static synchronized StandInLauncher construct() {
        if (constructed == null) constructed = new StandInLauncher();
        return constructed;
    }

    private StandInLauncher() {
        // The game's bootstrap runs before any mod: its own enchantments hold the first ids (0 to 38).
        try {
            MethodHandles.lookup().ensureInitialized(Enchantments.class);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        // Mod classes are found by walking the class path under net/drasanix, where Forge's loader
        // scans each mod file for annotations.
        walk("net/drasanix", (rel, path) -> {
            if (!rel.endsWith(".class")) return;
            try {
                classes.add(Class.forName(("net/drasanix/" + rel).replace('/', '.').replace(".class", ""), false, StandInLauncher.class.getClassLoader()));
            } catch (Throwable e) {
                // a class that cannot be loaded is left out, as the loader's scan would
            }
        });
        // Only the first class found with @Mod is constructed, where Forge constructs each mod it
        // loads.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class under net/drasanix"));
        modId = modClass.getAnnotation(Mod.class).value();
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT) || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (Class<?> c : classes) {
            if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
            try {
                jeiPlugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct " + c.getName(), e);
            }
        }
        // RegisterEvent per registry, in the game's registry order (as Forge does): mob effects before blocks,
        // blocks before items, enchantments and entity types before items, the creative tabs last.
        List<MappedRegistry<?>> registries = new ArrayList<>(BuiltInRegistries.all());
        registries.sort((a, b) -> rank(a) - rank(b));
        for (MappedRegistry<?> r : registries) modBus.post(new RegisterEvent(r));
    }

    private static final List<String> ORDER = List.of("sound_event", "fluid", "mob_effect", "block", "enchantment", "entity_type",
            "item", "potion", "particle_type", "block_entity_type", "painting_variant", "menu", "recipe_type", "recipe_serializer", "attribute");

    private static int rank(MappedRegistry<?> r) {
        String name = r.key().m_135782_().m_135815_();
        return name.equals("creative_mode_tab") ? ORDER.size() + 1 : ORDER.contains(name) ? ORDER.indexOf(name) : ORDER.size();
    }

    /**
     * Only these mod-bus events are fired: Forge's loader also posts InterModEnqueueEvent,
     * InterModProcessEvent and FMLLoadCompleteEvent, which never reach the mod here.
     */
    private void setup() {
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers());
        modBus.post(new RegisterGuiOverlaysEvent(modId));
        for (CreativeModeTab tab : BuiltInRegistries.registry(Registries.f_279569_)) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        // Tags are bound from the class path before the server exists, whereas the game loads them
        // from data packs when the server starts.
        bindTags();
        server = new MinecraftServer();
        System.out.println("[launcher] recipes loaded: " + server.m_129894_().load());
        overworld = server.m_129783_();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        clientLevel = new ClientLevel(Level.f_46428_, server.m_129894_());
        Minecraft.m_91087_().f_91073_ = clientLevel;
        // The client joined: JEI runs each plugin's registrations (JeiStandIn collects what they give).
        for (IModPlugin plugin : jeiPlugins) jei.add(JeiStandIn.run(plugin));
        printRegistered();
    }

    /** A player joining the overworld; the client now plays it (Minecraft's player is its local twin). */
    public ServerPlayer newPlayer(String name) {
        ServerPlayer p = new ServerPlayer(overworld, name);
        overworld.m_7967_(p);
        player = p;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(clientLevel, name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Binds the tags of data/<ns>/tags/<kind>/**.json on the class path (values, ids and #tags). */
    private static void bindTags() {
        walk("data", (rel, path) -> {
            String[] parts = rel.split("/");
            if (parts.length < 4 || !parts[1].equals("tags") || !rel.endsWith(".json")) return;
            int name = parts[2].equals("worldgen") ? 4 : 3;
            String kind = String.join("/", Arrays.copyOfRange(parts, 2, name));
            String file = String.join("/", Arrays.copyOfRange(parts, name, parts.length));
            ResourceKey<? extends Registry<Object>> registry = Registries.key(switch (kind) {
                case "blocks" -> "block";
                case "items" -> "item";
                case "fluids" -> "fluid";
                case "entity_types" -> "entity_type";
                case "game_events" -> "game_event";
                default -> kind;
            });
            TagKey<Object> tag = TagKey.m_203882_(registry, new ResourceLocation(parts[0], file.substring(0, file.length() - 5)));
            try (Reader in = Files.newBufferedReader(path)) {
                // Every entry is bound: neither the file's "replace" flag nor an object entry's
                // "required" is read, whereas the game clears earlier entries on replace and skips
                // a missing optional entry.
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
                    String v = e.isJsonObject() ? ((JsonObject) e).get("id").getAsString() : e.getAsString();
                    TagKey.bind(tag, v.startsWith("#") ? TagKey.m_203882_(registry, new ResourceLocation(v.substring(1))) : new ResourceLocation(v));
                }
            } catch (IOException ex) {
                throw new IllegalStateException("Cannot read tag " + rel, ex);
            }
        });
    }

    private void printRegistered() {
        for (MappedRegistry<?> r : BuiltInRegistries.all()) {
            TreeSet<String> ids = new TreeSet<>();
            for (ResourceLocation id : r.keySet()) if (id.m_135827_().equals(modId)) ids.add(id.m_135815_());
            if (!ids.isEmpty()) System.out.println("[launcher] " + r.key().m_135782_() + ": " + ids.size() + " " + ids);
        }
    }

    /** Visits every file under the class path's resource folder dir (directories and jars), with its path below dir. */
    private static void walk(String dir, BiConsumer<String, Path> visitor) {
        try {
            for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources(dir))) {
                URI uri = url.toURI();
                Path root;
                if (uri.getScheme().equals("jar")) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(uri);
                    }
                    root = fs.getPath(dir);
                } else {
                    root = Path.of(uri);
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        visitor.accept(root.relativize(p).toString().replace('\\', '/'), p);
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan " + dir, e);
        }
    }
}
