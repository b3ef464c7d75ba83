// Stand-in for Minecraft's DataGenerator (host API, not its real code): runs the added providers into one output dir.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) {
        this.output = new PackOutput(root);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() {
        // Writes every file on every run; Minecraft goes through a hash cache and leaves unchanged
        // files alone.
        CachedOutput cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (DataProvider p : providers) {
            p.m_213708_(cache).join();
            System.out.println("[datagen] " + p.m_6055_() + " done");
        }
    }
}
