/*
 * A no-argument callback that passes the captured message to onMessageClick of the adapter's
 * listener. The listener is read when the callback is invoked, so one assigned later still
 * receives it.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageTapAction extends Lambda<Unit> implements Function0<Unit> {
    public final GoatMessageAdapter messageAdapter;
    public final Message message;

    public MessageTapAction(GoatMessageAdapter goatMessageAdapter, Message message) {
        super(0);
        this.messageAdapter = goatMessageAdapter;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        GoatMessageAdapter.MessageListener listener = this.messageAdapter.listener;
        // With no listener set, the tap is silently dropped.
        if (listener != null) {
            listener.onMessageClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
