/*
 * Error listener for BrideLinDialog that hands any reported throwable to the dashboard fragment's
 * showError.
 */
package app.chat;

import app.chat3.BrideLinDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements BrideLinDialog.ErrorListener {
    public final MyAIDashboardFragment owner;

    public ErrorCallback(MyAIDashboardFragment feedfragment) {
        owner = feedfragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        int i = MyAIDashboardFragment.DEFAULT_INDEX;
        MyAIDashboardFragment feedfragment = owner;
        Intrinsics.checkNotNullParameter(feedfragment, "this$0");
        // Both checks throw before showError runs, so a null throwable fails here rather than
        // inside the fragment.
        Intrinsics.checkNotNullParameter(throwable, "it");
        feedfragment.showError(throwable);
    }
}
