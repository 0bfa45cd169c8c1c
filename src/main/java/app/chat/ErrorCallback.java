package app.chat;

import app.chat3.BrideLinDialog;
import app.melrarex.consumer.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows any error from the goat chat dialog through the fragment.
 */
public final class ErrorCallback implements BrideLinDialog.ErrorListener, ChatFragment.OnGoatSelectedListener {
    public final FeedFragment owner;

    public ErrorCallback(FeedFragment feedfragment) {
        owner = feedfragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        int i = FeedFragment.$stable;
        FeedFragment feedfragment = owner;
        Intrinsics.checkNotNullParameter(feedfragment, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "it");
        feedfragment.showError(throwable);
    }
}
