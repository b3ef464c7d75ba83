// Stand-in for Minecraft's ContextNbtProvider (host API, not its real code): the NBT source of copy_nbt.
package net.minecraft.world.level.storage.loot.providers.nbt;

public record ContextNbtProvider(String name) {
    public static final ContextNbtProvider f_165562_ = new ContextNbtProvider("block_entity");
}
