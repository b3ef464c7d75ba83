// Stand-in for Minecraft's Mth (host API, not its real code): only what this mod calls.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static float m_216283_(RandomSource r, float min, float max) { return min + r.m_188501_() * (max - min); }

    // hsvToRgb: hue, saturation, value in 0..1 -> 0xRRGGBB
    public static int m_14169_(float h, float s, float v) {
        int sector = (int) (h * 6.0F) % 6;
        float f = h * 6.0F - (float) Math.floor(h * 6.0F);
        float p = v * (1.0F - s), q = v * (1.0F - f * s), t = v * (1.0F - (1.0F - f) * s);
        float[] rgb = switch (sector) {
            case 0 -> new float[] {v, t, p};
            case 1 -> new float[] {q, v, p};
            case 2 -> new float[] {p, v, t};
            case 3 -> new float[] {p, q, v};
            case 4 -> new float[] {t, p, v};
            // Sector 5 and any other value, such as one from a negative hue, land here, while
            // vanilla throws for a sector outside 0 to 5.
            default -> new float[] {v, p, q};
        };
        return m_14045_((int) (rgb[0] * 255.0F), 0, 255) << 16 | m_14045_((int) (rgb[1] * 255.0F), 0, 255) << 8 | m_14045_((int) (rgb[2] * 255.0F), 0, 255);
    }
}
