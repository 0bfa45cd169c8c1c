/*
 * Routes two dialog callbacks to the feed fragment: a selected goat opens its details, and an
 * error is passed to showError. Both methods null-check the fragment and their argument first, so
 * a null goat or throwable throws before the fragment is called.
 */
package app.chat;

import app.chat3.BrideLinDialog;
import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatErrorCallback implements BrideLinDialog.GoatSelectedListener, BrideLinDialog.ErrorListener {
    public final FeedFragment owner;

    public GoatErrorCallback(FeedFragment feedfragment) {
        owner = feedfragment;
    }

    @Override
    public final void onGoatSelected(Goat goat) {
        int i = FeedFragment.$stable;
        FeedFragment feedfragment = owner;
        Intrinsics.checkNotNullParameter(feedfragment, "this$0");
        Intrinsics.checkNotNullParameter(goat, "it");
        feedfragment.openGoatDetails(goat);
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
