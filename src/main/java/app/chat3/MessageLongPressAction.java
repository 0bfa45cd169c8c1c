/*
 * A no-argument callback with the same body as MessageClickAction. It forwards its message to
 * onZoomClick of the adapter's listener, which is looked up when invoked, and does nothing if that
 * listener is null.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

import kotlin.Unit;

public final class MessageLongPressAction extends Lambda implements Function0 {

    public final GoatMessageAdapter listener;

    public final Message message;

    public MessageLongPressAction(GoatMessageAdapter listener, Message message) {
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
