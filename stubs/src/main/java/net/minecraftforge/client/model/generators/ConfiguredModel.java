// Stand-in for Forge's ConfiguredModel (host API, not its real code): a model with rotation in a blockstate.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in: the blockstate JSON of this model. */
    public JsonObject toJson() {
        // Forge also writes a weight when it differs from 1, but this stub has no weight, so the
        // JSON never carries one.
        JsonObject o = new JsonObject();
        o.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) o.addProperty("x", rotationX);
        if (rotationY != 0) o.addProperty("y", rotationY);
        if (uvLock) o.addProperty("uvlock", true);
        return o;
    }

    public static class Builder {
        private ModelFile model;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[]{new ConfiguredModel(model)};
        }
    }
}
