// Stand-in for Minecraft's PackOutput (host API, not its real code): the root a datagen run writes into.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    /** Stand-in: <root>/<data|assets>/<ns>/<folder>/<path>.json */
    public Path json(boolean data, String folder, ResourceLocation id) {
        return root.resolve(data ? "data" : "assets").resolve(id.m_135827_()).resolve(folder).resolve(id.m_135815_() + ".json");
    }
}
