package app.feed;

import ga.Function0;
import ha.Lambda;
import plus.adaptive.goatchat.data.model.chat.Message;
import w9.Unit;

/**
 * Forwards a click on an image message to the adapter's listener; if no listener is set at click
 * time, nothing happens.
 */
public final class MessageClickAction extends Lambda implements Function0 {
    public final GoatMessageAdapter adapter;
    public final Message message;

    @Override
    public final Object invoke() {
        GoatMessageAdapter.MessageListener listener = adapter.listener;
        if (listener != null) {
            listener.onMessageClick(message);
        }
        return Unit.a;
    }

    public MessageClickAction(GoatMessageAdapter adapter, Message message) {
        super(0);
        this.adapter = adapter;
        this.message = message;
    }
}
