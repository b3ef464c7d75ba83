// Stand-in for Minecraft's VerticalAnchor (host API, not its real code): a height, absolute or from the bottom.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(String kind, int value) {
    public static VerticalAnchor m_158921_() {
        return new VerticalAnchor("above_bottom", 0);
    }

    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor("absolute", y);
    }

    public static VerticalAnchor m_158930_(int offset) {
        return new VerticalAnchor("above_bottom", offset);
    }
}
