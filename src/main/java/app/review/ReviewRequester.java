/*
 * Asks for an in-app review unless preferences already record "left_review". When the flag is set,
 * openStore alone decides whether the store listing opens directly. Otherwise a ReviewManager
 * requests review info and ReviewFlowListener takes over when that finishes. The "left_review"
 * flag is the only state the two classes share: it is read here and written in both places.
 */
package app.review;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import prefs.Preferences;

import app.text.ReviewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewRequester implements ReviewPrompt {
    public final Preferences preferences;

    public ReviewRequester(final Preferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "prefs");
        this.preferences = preferences;
    }

    @Override
    public final void requestReview(final FragmentActivity activity, final boolean openStore) {
        final boolean reviewed = this.preferences.isSet("left_review");
        if (reviewed) {
            if (openStore) {
                preferences.setFlag("left_review");
                ReviewUtils.openStoreListing(activity);
            }
            return;
        }

        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        final Context appContext = (applicationContext == null) ? activity : applicationContext;
        final ReviewManager manager = ReviewManagerFactory.create(appContext);

        Task flow = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(flow, "manager.requestReviewFlow()");
        // The listener gets this same manager and the activity because launching the flow needs
        // both, plus this requester to reach the preferences.
        flow.addOnCompleteListener(new ReviewFlowListener(manager, activity, openStore, this));
    }

}
