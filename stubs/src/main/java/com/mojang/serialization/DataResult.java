// Stand-in for DataFixerUpper's DataResult: either a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> {
    record Success<R>(R value) implements DataResult<R> {
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() {
            return messageSupplier.get();
        }
    }

    static <R> DataResult<R> success(R value) {
        return new Success<>(value);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    default Optional<R> result() {
        return this instanceof Success<R> s ? Optional.of(s.value()) : Optional.empty();
    }

    default Optional<Error<R>> error() {
        return this instanceof Error<R> e ? Optional.of(e) : Optional.empty();
    }

    /**
     * On an error this always gives empty, unlike DataFixerUpper, whose errors can carry a partial
     * result that resultOrPartial returns.
     */
    default Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(e -> onError.accept(e.message()));
        return result();
    }

    default R getOrThrow() {
        if (this instanceof Error<R> e) {
            throw new IllegalStateException(e.message());
        }
        return ((Success<R>) this).value();
    }

    default <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return flatMap(v -> success(f.apply(v)));
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) {
        return this instanceof Success<R> s ? (DataResult<T>) f.apply(s.value()) : error(((Error<R>) this).messageSupplier());
    }
}
