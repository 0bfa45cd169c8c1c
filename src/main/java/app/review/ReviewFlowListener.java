/*
 * Completes the in-app review request started by ReviewRequester. When the review-info task
 * succeeds, it launches the review flow on the activity and records "left_review" once that flow
 * finishes. When the request fails and openStore is true, it records the flag at once and opens
 * the store listing instead. A failed request without openStore leaves the flag unset, so a later
 * call will try again.
 */
package app.review;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.text.ReviewUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager manager;
    public final Activity activity;
    public final boolean openStore;
    public final ReviewRequester requester;

    @Override
    public final void onComplete(Task task) {
        final ReviewManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        final Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        final ReviewRequester requester = this.requester;
        Intrinsics.checkNotNullParameter(requester, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        // The launched flow's completion sets the flag whatever its outcome, because the done task
        // is not checked.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = manager.launchReviewFlow(activity, reviewInfo);

            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(activity, reviewInfo)");
            // The flow's completion marks the review as left.
            flow.addOnCompleteListener(done -> requester.preferences.setFlag("left_review"));
        } else if (openStore) {
            // The flag is written before the store opens, so the prompt is not requested again
            // afterwards.
            requester.preferences.setFlag("left_review");
            ReviewUtils.openStoreListing(activity);
        }
    }

    public ReviewFlowListener(ReviewManager manager, FragmentActivity activity, boolean openStore, ReviewRequester requester) {
        this.manager = manager;
        this.activity = activity;
        this.openStore = openStore;
        this.requester = requester;
    }
}
