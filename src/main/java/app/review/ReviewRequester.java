package app.review;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.prefs.Preferences;

import app.text.ReviewUtils;

import ha.Intrinsics;

import n7.f_2;
import n7.i_2;

import o7.g_2;
import o7.p_2;

import z5.TaskCompletionSource;
import z5.Tasks;
import z5.y;

/**
 * Requests the in-app review, or opens the store listing directly once the review has been marked
 * as left.
 */
public final class ReviewRequester implements ReviewPrompt {
    public final Preferences preferences;

    public ReviewRequester(final Preferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "prefs");
        this.preferences = preferences;
    }

    @Override
    public final void requestReview(final FragmentActivity activity, final boolean openStore) {
        // After a review is marked as left, no in-app flow is started again; without openStore the
        // call does nothing.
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
        final f_2 manager = new f_2(new i_2(appContext));

        i_2 reviewService = manager.a;
        g_2 logger = i_2.c;
        logger.a("requestInAppReview (%s)", reviewService.b);
        y flow;
        // Without a usable store connection the flow fails at once, and the listener then falls
        // back to the store when openStore is set.
        if (reviewService.a == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        g_2.b(logger.a, "Play Store app is either not installed or not the official version", args));
            }
            flow = Tasks.forException(new n7.a_2());
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            p_2 connection = reviewService.a;
            n7.g_2 request = new n7.g_2(reviewService, source, source);
            synchronized (connection.f) {
                // The source is tracked by the connection until it completes; the added listener
                // runs when the task finishes.
                connection.e.add(source);
                source.a.b(new r2.i_2(connection, 4, source));
            }
            synchronized (connection.f) {
                // A count above zero before the increment means another request already holds the
                // connection.
                if (connection.k.getAndIncrement() > 0) {
                    g_2 connectionLogger = connection.b;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", g_2.b(connectionLogger.a, "Already connected to the service.", args));
                    }
                }
            }
            o7.j_2 runnable = new o7.j_2(connection, source, request);
            // The request runs on the connection's handler, and the task completes later through
            // source.
            connection.a().post(runnable);
            flow = source.a;
        }
        Intrinsics.checkNotNullExpressionValue(flow, "manager.requestReviewFlow()");
        // The listener needs this requester to set the left_review flag and to receive the flow's
        // completion.
        flow.b(new ReviewFlowListener(manager, activity, openStore, this));
    }

}
