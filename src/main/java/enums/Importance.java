/*
 * Maps the two importance levels to and from the int form that callers carry, and to the constant
 * names used as text.
 */
package enums;

/**
 * Importance of a confirmation dialog's action (app.ui.dialog.ActionDialogFragment.Action). Callers
 * carry it as an int: 1 + the constant's ordinal, 0 for none; a HIGH action gets the danger button.
 */
public enum Importance {
    HIGH,
    NORMAL;

    /** Throws when the value stands for no constant (0), like the non-null check of the enum parameter. */
    public static void validate(int importance, String name) {
        if (importance == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String toDisplayName(int importance) {
        // 0 gives the text "null"; 1 gives "HIGH" and 2 gives "NORMAL".
        return importance == 0 ? "null" : values()[importance - 1].name();
    }

    public static String toWireValue(int importance) {
        // 0 is not handled here: values()[-1] throws ArrayIndexOutOfBoundsException.
        return values()[importance - 1].name();
    }

    public static int fromWireValue(String value) {
        // fromWireValue("NORMAL") is 1 + 1 = 2; a name that is not a constant makes valueOf throw
        // IllegalArgumentException.
        return valueOf(value).ordinal() + 1;
    }
}
