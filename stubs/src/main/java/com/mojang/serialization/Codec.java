// Stand-in for DataFixerUpper's Codec: encodes to plain Java values (Integer, Boolean, String, Map).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * INT accepts only an Integer and throws for a Long or Double, whereas DataFixerUpper's INT
     * reads any number.
     */
    Codec<Integer> INT = of(value -> value, Integer.class::cast);
    Codec<Boolean> BOOL = of(value -> value, Boolean.class::cast);
    Codec<String> STRING = of(value -> value, String.class::cast);
    Object encode(A value);
    A decode(Object value);

    /** A value of the wrong kind fails to decode with an exception. */
    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(Object value) { return decoder.apply(value); }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of(map -> {
            Map<Object, Object> encoded = new LinkedHashMap<>();
            map.forEach((key, element) -> encoded.put(keyCodec.encode(key), elementCodec.encode(element)));
            return encoded;
        }, value -> {
            Map<K, V> decoded = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, element) -> decoded.put(keyCodec.decode(key), elementCodec.decode(element)));
            return decoded;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), value -> to.apply(decode(value)));
    }
    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, null); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, defaultValue); }
}
