// Stand-in for Minecraft's LootItemFunctionType (host API, not its real code): a registered loot function kind.
package net.minecraft.world.level.storage.loot.functions;

public class LootItemFunctionType {
    private final LootItemConditionalFunction.Serializer<?> serializer;

    public LootItemFunctionType(LootItemConditionalFunction.Serializer<?> serializer) {
        this.serializer = serializer;
    }

    public LootItemConditionalFunction.Serializer<?> serializer() {
        return serializer;
    }
}
