/*
 * Color.parseColor does the parsing. Null or empty input returns null before it runs, and its
 * IllegalArgumentException also becomes null, so callers choose the fallback.
 */
package app.ui.goats;

import android.graphics.Color;

/**
 * Reads a goat's cover colour string for the goat cards: the colour, or null when it is missing or
 * cannot be read.
 */
public final class CoverColors {
    private CoverColors() {
    }

    public static Integer parseOrNull(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
