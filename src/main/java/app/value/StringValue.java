/*
 * Value source whose string is always the fixed "_" set by its only constructor. Equality, hashing
 * and toString all follow that string, so any two instances are equal.
 */
package app.value;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements ValueSource {
    public final String value;

    public StringValue() {
        value = "_";
    }

    @Override
    public final String getValue() {
        return value;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringValue)) {
            return false;
        }
        return Intrinsics.areEqual(value, ((StringValue) other).value);
    }

    public String toString() {
        return value;
    }
}
