/*
 * Static wrappers over Toast and a VIEW intent; showToast is an alias of show, and no method keeps
 * state between calls.
 */
package app.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Short messages to the user, and opening a link in the browser.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** Shows the message as a short toast. */
    public static void show(Context context, CharSequence message) {
        // LENGTH_SHORT fixes the duration, and the returned Toast is not kept, so it cannot be
        // cancelled later.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    /** Opens the url in the app that views it (the browser). */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
