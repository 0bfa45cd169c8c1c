/*
 * Builds store links from the calling activity's own package name and starts a VIEW intent, with a
 * web URL as the second attempt.
 */
package app.text;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store listing, where the user can leave a review or update the app.
 */
public final class ReviewUtils {

    private ReviewUtils() {
    }

    /** Opens the listing in the Play Store app, or in the browser when no store app is there. */
    public static void openStoreListing(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
