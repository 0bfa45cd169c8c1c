/*
 * Handles a tap on an image message row. When run, it passes the captured message to the adapter's
 * listener, read at click time, and does nothing while the listener is null.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;
import kotlin.Unit;

public final class MessageClickAction extends Lambda implements Function0 {
    public final GoatMessageAdapter adapter;
    public final Message message;

    @Override
    public final Object invoke() {
        GoatMessageAdapter.MessageListener listener = adapter.listener;
        if (listener != null) {
            listener.onMessageClick(message);
        }
        return Unit.INSTANCE;
    }

    public MessageClickAction(GoatMessageAdapter adapter, Message message) {
        super(0);
        this.adapter = adapter;
        this.message = message;
    }
}
