// Stand-in for DataFixerUpper's MapCodec: reads and writes some fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/**
 * Works only on Gson JSON objects, whereas DataFixerUpper's MapCodec takes a DynamicOps argument
 * and can read and write any format, such as NBT, through the same codec.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject input);

    public abstract DataResult<JsonObject> encode(A value, JsonObject into);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    // A field that fails to decode (missing or invalid) reads as the given value.
    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject input) {
                DataResult<A> result = self.decode(input);
                return result.error().isPresent() ? DataResult.success(value) : result;
            }

            public DataResult<JsonObject> encode(A v, JsonObject into) {
                return self.encode(v, into);
            }
        };
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                    Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public DataResult<S> decode(JsonObject input) {
                return self.decode(input).flatMap(to);
            }

            public DataResult<JsonObject> encode(S value, JsonObject into) {
                return from.apply(value).flatMap(a -> self.encode(a, into));
            }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public DataResult<JsonElement> encode(A value) {
                return self.encode(value, new JsonObject()).map(o -> o);
            }

            public DataResult<A> decode(JsonElement json) {
                return json instanceof JsonObject o ? self.decode(o) : DataResult.error(() -> "Not a JSON object: " + json);
            }
        };
    }
}
