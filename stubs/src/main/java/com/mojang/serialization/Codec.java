// Stand-in for DataFixerUpper's Codec: encodes values to Gson JSON and decodes them back, reporting
// failures as DataResult errors.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    DataResult<JsonElement> encode(A value);

    DataResult<A> decode(JsonElement json);

    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, p -> p.getAsNumber().intValue(), JsonPrimitive::new);
    Codec<Long> LONG = primitive("number", JsonPrimitive::isNumber, p -> p.getAsNumber().longValue(), JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, p -> p.getAsNumber().floatValue(), JsonPrimitive::new);

    private static <A> Codec<A> primitive(String kind, Predicate<JsonPrimitive> is, Function<JsonPrimitive, A> get,
                                          Function<A, JsonElement> put) {
        return new Codec<>() {
            public DataResult<JsonElement> encode(A value) {
                return DataResult.success(put.apply(value));
            }

            public DataResult<A> decode(JsonElement json) {
                return json instanceof JsonPrimitive p && is.test(p)
                        ? DataResult.success(get.apply(p)) : DataResult.error(() -> "Not a " + kind + ": " + json);
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max
                ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return INT.flatXmap(check, check);
    }

    // A JSON object whose keys are the key codec's string forms.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>() {
            public DataResult<JsonElement> encode(Map<K, V> map) {
                JsonObject out = new JsonObject();
                for (Map.Entry<K, V> e : map.entrySet()) {
                    DataResult<JsonElement> key = keys.encode(e.getKey());
                    if (!(key.result().orElse(null) instanceof JsonPrimitive p && p.isString())) {
                        return DataResult.error(() -> "Map key is not a string: " + e.getKey());
                    }
                    DataResult<JsonElement> value = values.encode(e.getValue());
                    if (value instanceof DataResult.Error<JsonElement> err) {
                        return err;
                    }
                    out.add(p.getAsString(), value.getOrThrow());
                }
                return DataResult.success(out);
            }

            public DataResult<Map<K, V>> decode(JsonElement json) {
                if (!(json instanceof JsonObject obj)) {
                    return DataResult.error(() -> "Not a JSON object: " + json);
                }
                Map<K, V> map = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    DataResult<K> key = keys.decode(new JsonPrimitive(e.getKey()));
                    DataResult<V> value = values.decode(e.getValue());
                    for (DataResult<?> r : List.of(key, value)) {
                        if (r instanceof DataResult.Error<?> err) {
                            return DataResult.error(() -> e.getKey() + ": " + err.message());
                        }
                    }
                    map.put(key.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(map);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<JsonElement> encode(List<A> list) {
                JsonArray out = new JsonArray();
                for (A a : list) {
                    DataResult<JsonElement> r = self.encode(a);
                    if (r instanceof DataResult.Error<JsonElement> err) {
                        return err;
                    }
                    out.add(r.getOrThrow());
                }
                return DataResult.success(out);
            }

            public DataResult<List<A>> decode(JsonElement json) {
                if (!(json instanceof JsonArray array)) {
                    return DataResult.error(() -> "Not a JSON array: " + json);
                }
                List<A> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    DataResult<A> r = self.decode(array.get(i));
                    // The first element that fails ends decoding with only its error.
                    // DataFixerUpper's list codec goes on through the remaining elements and keeps
                    // the ones that decoded as a partial result.
                    if (r instanceof DataResult.Error<A> err) {
                        int index = i;
                        return DataResult.error(() -> "[" + index + "]: " + err.message());
                    }
                    list.add(r.getOrThrow());
                }
                return DataResult.success(List.copyOf(list));
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<JsonElement> encode(S value) {
                return from.apply(value).flatMap(self::encode);
            }

            public DataResult<S> decode(JsonElement json) {
                return self.decode(json).flatMap(to);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    // A required field: missing (or JSON null) is an error.
    default MapCodec<A> fieldOf(String name) {
        return field(name, DataResult.error(() -> "Missing field \"" + name + "\""), Function.identity(), Optional::of);
    }

    // Missing reads as empty; an empty value is not written.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return field(name, DataResult.success(Optional.empty()), Optional::of, Function.identity());
    }

    // Missing reads as the default; a value equal to the default is not written.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, DataResult.success(defaultValue), Function.identity(),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    // The field's value decodes through this codec and becomes F by wrap; unwrap gives what to
    // write, or empty to leave the field out.
    private <F> MapCodec<F> field(String name, DataResult<F> missing, Function<A, F> wrap,
                                  Function<F, Optional<A>> unwrap) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public DataResult<F> decode(JsonObject input) {
                JsonElement json = input.get(name);
                if (json == null || json.isJsonNull()) {
                    return missing;
                }
                DataResult<A> r = self.decode(json);
                return r instanceof DataResult.Error<A> err
                        ? DataResult.error(() -> name + ": " + err.message()) : r.map(wrap);
            }

            public DataResult<JsonObject> encode(F value, JsonObject into) {
                Optional<A> a = unwrap.apply(value);
                if (a.isEmpty()) {
                    return DataResult.success(into);
                }
                return self.encode(a.get()).map(json -> {
                    into.add(name, json);
                    return into;
                });
            }
        };
    }
}
