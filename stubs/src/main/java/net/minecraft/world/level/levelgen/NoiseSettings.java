// Stand-in for Minecraft's NoiseSettings (host API, not its real code): the noise height range and cell size.
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
    public static NoiseSettings m_224525_(int minY, int height, int sizeH, int sizeV) {
        if (minY % 16 != 0 || height % 16 != 0) throw new IllegalStateException("min_y and height have to be a multiple of 16");
        return new NoiseSettings(minY, height, sizeH, sizeV);
    }
}
