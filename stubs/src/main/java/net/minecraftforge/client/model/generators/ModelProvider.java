// Stand-in for Forge's ModelProvider (host API, not its real code): model builders by name and the vanilla template helpers the mod uses.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    private final Function<ResourceLocation, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    /**
     * The helper is dropped, so, unlike Forge, nothing here records generated models or checks
     * that parents, textures or existing files are present.
     */
    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    private ResourceLocation extendWithFolder(ResourceLocation rl) {
        return rl.m_135815_().contains("/") ? rl : new ResourceLocation(rl.m_135827_(), folder + "/" + rl.m_135815_());
    }

    public T getBuilder(String path) {
        ResourceLocation loc = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path));
        return generatedModels.computeIfAbsent(loc, factory);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    /**
     * Any location is accepted here, so a wrong double-slab or parent path is written as it
     * stands; Forge asserts that the model exists and throws when it does not.
     */
    public ModelFile getExistingFile(ResourceLocation path) {
        return new ModelFile(extendWithFolder(path));
    }

    public T withExistingParent(String name, String parent) {
        return withExistingParent(name, new ResourceLocation(parent));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    /** Stand-in: a model on a vanilla block template, with texture key/value pairs. */
    private T template(String name, String parent, Object... textures) {
        T b = withExistingParent(name, new ResourceLocation("block/" + parent));
        for (int i = 0; i < textures.length; i += 2) b.texture((String) textures[i], (ResourceLocation) textures[i + 1]);
        return b;
    }

    public T cubeAll(String name, ResourceLocation t) { return template(name, "cube_all", "all", t); }
    public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) { return template(name, "cube_column", "side", side, "end", end); }
    public T cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) { return template(name, "cube_column_horizontal", "side", side, "end", end); }
    public T cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "cube_bottom_top", "side", side, "bottom", bottom, "top", top); }
    public T cross(String name, ResourceLocation t) { return template(name, "cross", "cross", t); }
    public T crop(String name, ResourceLocation t) { return template(name, "crop", "crop", t); }
    public T stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "stairs", "side", side, "bottom", bottom, "top", top); }
    public T stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "inner_stairs", "side", side, "bottom", bottom, "top", top); }
    public T stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "outer_stairs", "side", side, "bottom", bottom, "top", top); }
    public T slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "slab", "side", side, "bottom", bottom, "top", top); }
    public T slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return template(name, "slab_top", "side", side, "bottom", bottom, "top", top); }
    public T button(String name, ResourceLocation t) { return template(name, "button", "texture", t); }
    public T buttonPressed(String name, ResourceLocation t) { return template(name, "button_pressed", "texture", t); }
    public T buttonInventory(String name, ResourceLocation t) { return template(name, "button_inventory", "texture", t); }
    public T pressurePlate(String name, ResourceLocation t) { return template(name, "pressure_plate_up", "texture", t); }
    public T pressurePlateDown(String name, ResourceLocation t) { return template(name, "pressure_plate_down", "texture", t); }
    public T fencePost(String name, ResourceLocation t) { return template(name, "fence_post", "texture", t); }
    public T fenceSide(String name, ResourceLocation t) { return template(name, "fence_side", "texture", t); }
    public T fenceInventory(String name, ResourceLocation t) { return template(name, "fence_inventory", "texture", t); }
    public T fenceGate(String name, ResourceLocation t) { return template(name, "template_fence_gate", "texture", t); }
    public T fenceGateOpen(String name, ResourceLocation t) { return template(name, "template_fence_gate_open", "texture", t); }
    public T fenceGateWall(String name, ResourceLocation t) { return template(name, "template_fence_gate_wall", "texture", t); }
    public T fenceGateWallOpen(String name, ResourceLocation t) { return template(name, "template_fence_gate_wall_open", "texture", t); }
    public T wallPost(String name, ResourceLocation t) { return template(name, "template_wall_post", "wall", t); }
    public T wallSide(String name, ResourceLocation t) { return template(name, "template_wall_side", "wall", t); }
    public T wallSideTall(String name, ResourceLocation t) { return template(name, "template_wall_side_tall", "wall", t); }
    public T wallInventory(String name, ResourceLocation t) { return template(name, "wall_inventory", "wall", t); }
    public T doorBottomLeft(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_bottom_left", "bottom", b, "top", t); }
    public T doorBottomLeftOpen(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_bottom_left_open", "bottom", b, "top", t); }
    public T doorBottomRight(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_bottom_right", "bottom", b, "top", t); }
    public T doorBottomRightOpen(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_bottom_right_open", "bottom", b, "top", t); }
    public T doorTopLeft(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_top_left", "bottom", b, "top", t); }
    public T doorTopLeftOpen(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_top_left_open", "bottom", b, "top", t); }
    public T doorTopRight(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_top_right", "bottom", b, "top", t); }
    public T doorTopRightOpen(String name, ResourceLocation b, ResourceLocation t) { return template(name, "door_top_right_open", "bottom", b, "top", t); }
    public T trapdoorBottom(String name, ResourceLocation t) { return template(name, "template_trapdoor_bottom", "texture", t); }
    public T trapdoorTop(String name, ResourceLocation t) { return template(name, "template_trapdoor_top", "texture", t); }
    public T trapdoorOpen(String name, ResourceLocation t) { return template(name, "template_trapdoor_open", "texture", t); }
    public T trapdoorOrientableBottom(String name, ResourceLocation t) { return template(name, "template_orientable_trapdoor_bottom", "texture", t); }
    public T trapdoorOrientableTop(String name, ResourceLocation t) { return template(name, "template_orientable_trapdoor_top", "texture", t); }
    public T trapdoorOrientableOpen(String name, ResourceLocation t) { return template(name, "template_orientable_trapdoor_open", "texture", t); }

    /** Stand-in: writes every model built so far to assets/<ns>/models/<path>.json. */
    public CompletableFuture<?> generateAll(CachedOutput cache) {
        List<CompletableFuture<?>> saves = new ArrayList<>();
        generatedModels.forEach((loc, model) -> saves.add(DataProvider.m_253162_(cache, model.toJson(), output.json(false, "models", loc))));
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return generateAll(cache);
    }
}
