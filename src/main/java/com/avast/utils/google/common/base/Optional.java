/*
 * An immutable holder of a value that may be absent, in the style of Guava's Optional: absent(),
 * of() and fromNullable() build it, isPresent() tells whether a value is held, get() returns it
 * (throwing IllegalStateException when absent), and or()/orNull() supply a fallback.
 */
package com.avast.utils.google.common.base;

/**
 * Holds either one non-null reference or nothing.
 */
public final class Optional<T> {
    private static final Optional<Object> ABSENT = new Optional<>(null);

    private final T reference;

    private Optional(T reference) {
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(T reference) {
        if (reference == null) {
            throw new NullPointerException("Optional.of(null)");
        }
        return new Optional<>(reference);
    }

    public static <T> Optional<T> fromNullable(T nullableReference) {
        return nullableReference == null ? Optional.<T>absent() : new Optional<>(nullableReference);
    }

    public boolean isPresent() {
        return reference != null;
    }

    public T get() {
        if (reference == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return reference;
    }

    public T or(T defaultValue) {
        return reference != null ? reference : defaultValue;
    }

    public T orNull() {
        return reference;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Optional && java.util.Objects.equals(reference, ((Optional<?>) object).reference);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(reference);
    }

    @Override
    public String toString() {
        return reference == null ? "Optional.absent()" : "Optional.of(" + reference + ")";
    }
}
