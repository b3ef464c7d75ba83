// Stand-in for Minecraft's StringRepresentable (host API, not its real code): only what this mod calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    // getSerializedName
    String m_7912_();

    // fromEnum(values)
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final E[] values;

        public EnumCodec(E[] values) { this.values = values; }

        // byName: null if no value has that serialized name
        public E m_216455_(String name) {
            return Arrays.stream(values).filter(v -> v.m_7912_().equals(name)).findFirst().orElse(null);
        }
    }
}
