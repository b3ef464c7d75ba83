// Stand-in for DataFixerUpper's RecordCodecBuilder (library API, not its real code): builds a Codec that is never run here.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return new Codec<>() { };
    }

    public static final class Instance<O> {
    }
}
