// Stand-in for Minecraft's LootContext (host API, not its real code): the parameters a loot roll sees.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Map<LootContextParam<?>, Object> params;

    public LootContext(Map<LootContextParam<?>, Object> params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T m_78953_(LootContextParam<T> param) {
        return (T) params.get(param);
    }
}
