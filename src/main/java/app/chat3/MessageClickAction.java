/*
 * A no-argument callback bound to one message: when invoked, it forwards the message to
 * onZoomClick of the adapter's listener. The listener is read at call time, so one set after
 * creation is used, and nothing happens if it is null.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

import kotlin.Unit;

public final class MessageClickAction extends Lambda implements Function0 {

    public final GoatMessageAdapter listener;

    public final Message message;

    public MessageClickAction(GoatMessageAdapter listener, Message message) {
        super(0);
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        GoatMessageAdapter.MessageActionListener listener = this.listener.listener;
        if (listener != null) {
            listener.onZoomClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
