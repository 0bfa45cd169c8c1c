/*
 * Click callback bound to a whole feed card. When invoked, it passes the captured goat to the
 * adapter's listener as it is at that moment and does nothing if none is set. It returns Unit as
 * Function0 requires.
 */
package app.feed;

import plus.adaptive.bridelin.data.model.goat.Goat;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class GoatClickHandler extends Lambda implements Function0 {
    public final FeedAdapter adapter;
    public final Goat goat;

    @Override
    public final Object invoke() {
        FeedAdapter.FeedPostListener feedPostListener = this.adapter.listener;
        if (feedPostListener != null) {
            Goat goat = this.goat;
            feedPostListener.onGoatClick(goat);
        }
        return Unit.INSTANCE;
    }

    public GoatClickHandler(FeedAdapter adapter, Goat goat) {
        super(0);
        this.adapter = adapter;
        this.goat = goat;
    }
}
