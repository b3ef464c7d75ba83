// Stand-in for Minecraft's LootTableProvider (host API, not its real code): writes sub-providers' tables to data/<ns>/loot_tables.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;

    /**
     * requiredTables is ignored and nothing is validated; Minecraft's provider checks that each
     * required table exists and fails on validation problems or a duplicate table id.
     */
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        List<CompletableFuture<?>> saves = new ArrayList<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, table) -> {
                com.google.gson.JsonObject json = table.json("minecraft:" + entry.paramSet().name());
                json.addProperty("random_sequence", id.toString());
                saves.add(DataProvider.m_253162_(cache, json, output.json(true, "loot_tables", id)));
            });
        }
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<? extends LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
