// Stand-in for DataFixerUpper's MapCodec: reads and writes named fields of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract void encode(A value, Map<String, Object> fields);
    public abstract A decode(Map<?, ?> fields);

    public static <A> MapCodec<A> of(BiConsumer<A, Map<String, Object>> encoder, Function<Map<?, ?>, A> decoder) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, Map<String, Object> fields) { encoder.accept(value, fields); }

            @Override
            public A decode(Map<?, ?> fields) { return decoder.apply(fields); }
        };
    }

    /** A field; absent on decoding, it takes the default, or fails where there is none. */
    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue) {
        // Writes the field even when the value equals the default, which DataFixerUpper's
        // optionalFieldOf leaves out.
        return of((value, fields) -> fields.put(name, codec.encode(value)), fields -> {
            if (!fields.containsKey(name) && defaultValue == null) {
                throw new IllegalArgumentException("No key " + name + " in " + fields);
            }
            return fields.containsKey(name) ? codec.decode(fields.get(name)) : defaultValue;
        });
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        return Codec.of(value -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            encode(value, fields);
            return fields;
        }, value -> decode((Map<?, ?>) value));
    }
}
