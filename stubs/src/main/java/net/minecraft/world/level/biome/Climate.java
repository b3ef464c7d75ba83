// Stand-in for Minecraft's Climate (host API, not its real code): climate ranges and points, quantized as vanilla (x10000).
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;

import java.util.List;

public class Climate {
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }

    public record Parameter(long min, long max) {
        public static Parameter m_186820_(float value) {
            return m_186822_(value, value);
        }

        public static Parameter m_186822_(float min, float max) {
            if (min > max) throw new IllegalArgumentException("min > max: " + min + " " + max);
            return new Parameter((long) (min * 10000.0F), (long) (max * 10000.0F));
        }

        public static Parameter m_186829_(Parameter min, Parameter max) {
            return new Parameter(min.min, max.max);
        }

        public long f_186814_() {
            return max;
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, long offset) {
    }

    public static class ParameterList<T> {
        /**
         * The values are dropped in this stub, so nothing can be looked up; Minecraft's list keeps
         * them and builds a search index.
         */
        public ParameterList(List<Pair<ParameterPoint, T>> values) {
        }
    }
}
