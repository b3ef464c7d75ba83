// Stand-in for Minecraft's MinecraftServer (host API, not its real code): the levels by key, the players, the recipes.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();

    // getLevel: any dimension key gets its level on first ask (the overworld, the mod's Emberdark ...)
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        ServerLevel level = levels.get(key);
        if (level == null) {
            level = new ServerLevel(this, key);
            levels.put(key, level);
        }
        return level;
    }

    public ServerLevel m_129783_() { return m_129880_(Level.f_46428_); }
    public PlayerList m_6846_() { return playerList; }
    public RecipeManager m_129894_() { return recipeManager; }

    // One server tick: every level ticks once.
    public void tickStandIn() {
        for (ServerLevel level : levels.values().toArray(new ServerLevel[0])) level.tickStandIn();
    }
}
