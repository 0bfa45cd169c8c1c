/*
 * A no-argument callback created for each bound row of PopularMessagesAdapter. When invoked, it
 * hands that row's popular message to the adapter's OnPopularMessageClickListener, read at call
 * time, and does nothing if no listener is set.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.IGoat;

import kotlin.Unit;

public final class PopularMessageClickAction extends Lambda implements Function0 {

    public final PopularMessagesAdapter adapter;

    public final IGoat.PopularMessage message;

    public PopularMessageClickAction(PopularMessagesAdapter adapter, IGoat.PopularMessage message) {
        super(0);
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        PopularMessagesAdapter.OnPopularMessageClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onMessageClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
