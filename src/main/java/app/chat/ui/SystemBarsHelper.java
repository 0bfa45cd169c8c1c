package app.chat.ui;

import android.view.WindowInsetsController;

/**
 * Sets system bar appearance flags for a window.
 */
public final class SystemBarsHelper {
    public static void applyAppearance(WindowInsetsController controller) {
        // Mask 24 covers light status bars (8) and light navigation bars (16); only the latter is set.
        controller.setSystemBarsAppearance(16, 24);
    }
}
