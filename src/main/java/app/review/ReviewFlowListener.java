package app.review;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.assistant.CallbackDispatcher;

import app.text.ReviewUtils;

import ha.Intrinsics;

import n7.e_2;
import n7.f_2;

import z5.OnCompleteListener;
import z5.Task;
import z5.TaskCompletionSource;
import z5.Tasks;
import z5.y;

/**
 * Handles the result of the in-app review info request, launching the review flow on success or
 * falling back to the store listing.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final f_2 manager;
    public final Activity activity;
    public final boolean openStore;
    public final ReviewRequester requester;

    @Override
    public final void onComplete(Task task) {
        final f_2 manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        final Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        final ReviewRequester requester = this.requester;
        Intrinsics.checkNotNullParameter(requester, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        // On a failed request the store listing opens only when openStore was asked for; otherwise
        // nothing is shown.
        if (task.m()) {
            // We can get the ReviewInfo object
            n7.b_2 reviewInfo = (n7.b_2) task.i();
            y flow;

            // When the review info says so, the flow completes at once without starting any
            // activity.
            if (reviewInfo.b()) {
                flow = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Passes the current system UI visibility so the dialog activity can match the
                // caller's window.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // The receiver completes source when the dialog activity reports back, which ends
                // the flow task.
                intent.putExtra("result_receiver", new e_2(manager.b, source));
                activity.startActivity(intent);
                flow = source.a;
            }

            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(activity, reviewInfo)");
            // The dispatcher runs on the requester once the review flow finishes, whether or not a
            // dialog was shown.
            flow.b(new CallbackDispatcher(10, requester));
        } else if (openStore) {
            // Marks the review as left before opening the store, so later requests go straight to
            // the store.
            requester.preferences.setFlag("left_review");
            ReviewUtils.openStoreListing(activity);
        }
    }

    public ReviewFlowListener(f_2 manager, FragmentActivity activity, boolean openStore, ReviewRequester requester) {
        this.manager = manager;
        this.activity = activity;
        this.openStore = openStore;
        this.requester = requester;
    }
}
