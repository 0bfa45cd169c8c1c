/*
 * Static helpers over the system InputMethodManager: showing needs the view to be focused first,
 * and hiding works through the view's window token.
 */
package text;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for an input field.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        // showSoftInput acts on the focused view, which is why focus is requested above;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes the keyboard opened for the view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Takes the focus from the view and closes the keyboard. */
    public static void clearFocus(View view) {
        view.clearFocus();
        hideKeyboard(view);
    }
}
