/*
 * A no-argument callback that forwards a tap on the share action to the adapter's listener, read
 * at each call so a listener assigned later still receives it; with no listener it does nothing.
 */
package app.goat.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShareClickHandler extends Lambda implements Function0 {
    public final GoatInfoAdapter adapter;

    public ShareClickHandler(GoatInfoAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        GoatInfoAdapter.Listener listener = this.adapter.listener;
        if (listener != null) {
            listener.onShareClick();
        }
        return Unit.INSTANCE;
    }
}
