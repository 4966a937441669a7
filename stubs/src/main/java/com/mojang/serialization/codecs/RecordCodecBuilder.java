// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec of named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    private void encode(O value, Map<String, Object> fields) { field.encode(getter.apply(value), fields); }
    private F decode(Map<?, ?> fields) { return field.decode(fields); }

    /**
     * Groups of only one or two fields are supported here; DataFixerUpper's Instance groups up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> first) { return new P1<>(first); }
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new P2<>(first, second);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> first) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> factory) {
            return MapCodec.of(first::encode, fields -> factory.apply(first.decode(fields)));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            return MapCodec.of((value, fields) -> {
                first.encode(value, fields);
                second.encode(value, fields);
            }, fields -> factory.apply(first.decode(fields), second.decode(fields)));
        }
    }
}
