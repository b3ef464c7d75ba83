// Stand-in for DataFixerUpper's Codec (library API, not its real code): a type only; nothing is encoded here.
package com.mojang.serialization;

public interface Codec<A> {
}
