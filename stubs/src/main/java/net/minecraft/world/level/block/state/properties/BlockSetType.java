// Stand-in for Minecraft's BlockSetType (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static BlockSetType m_272115_(BlockSetType type) { return type; }
}
