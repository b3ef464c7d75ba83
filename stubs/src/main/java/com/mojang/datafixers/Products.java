// Stand-in for DataFixerUpper's Products (library API, not its real code): the field group a record codec is built from.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    public static final class P3<T1, T2, T3> {
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function3<T1, T2, T3, R> constructor) {
            return new RecordCodecBuilder<>();
        }
    }
}
