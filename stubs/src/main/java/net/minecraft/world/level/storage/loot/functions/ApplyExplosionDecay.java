// Stand-in for Minecraft's ApplyExplosionDecay (host API, not its real code): explosion_decay JSON.
package net.minecraft.world.level.storage.loot.functions;

public class ApplyExplosionDecay {
    public static LootItemConditionalFunction.Builder<?> m_80037_() {
        return new LootItemConditionalFunction.Builder<>(LootItemFunction.fn("explosion_decay"));
    }
}
