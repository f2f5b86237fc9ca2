// Stand-in for DataFixerUpper's MapCodec: the codec type a block names; nothing encodes through it here.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
