// Stand-in for Forge's ModelBuilder (host API, not its real code): a generated model: parent, textures, render type.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected ResourceLocation renderType;
    protected CustomLoaderBuilder<T> customLoader;

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, String texture) {
        textures.put(key, texture);
        return self();
    }

    /**
     * The texture is stored without any check, whereas Forge throws when it is not found in any
     * known resource pack; Forge's parent() likewise asserts that the parent model exists.
     */
    public T texture(String key, ResourceLocation texture) {
        return texture(key, texture.toString());
    }

    public T renderType(String renderType) {
        this.renderType = new ResourceLocation(renderType);
        return self();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (renderType != null) json.addProperty("render_type", renderType.toString());
        if (!textures.isEmpty()) {
            JsonObject t = new JsonObject();
            textures.forEach(t::addProperty);
            json.add("textures", t);
        }
        return customLoader != null ? customLoader.toJson(json) : json;
    }
}
