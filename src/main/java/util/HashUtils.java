/*
 * Turns a stored enum value into a zero-based ordinal by subtracting one; hash returns that same
 * number.
 */
package util;

/**
 * For Kotlin enums that are kept as ints (1 for the first constant, 2 for the second, ..., 0 for
 * null): the constant's ordinal, which the adapters use as view type and in hash codes.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** The ordinal of the enum constant stored as value (value 1 is ordinal 0). */
    public static int ordinal(int value) {
        // Example: 3 gives 2. 0, the value kept for null, gives -1.
        return value - 1;
    }

    /** The hash code of the enum constant stored as value: its ordinal. */
    public static int hash(int value) {
        return ordinal(value);
    }
}
