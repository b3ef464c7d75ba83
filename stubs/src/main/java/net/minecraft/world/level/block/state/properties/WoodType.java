// Stand-in for Minecraft's WoodType (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static WoodType m_61844_(WoodType type) { return type; }
}
