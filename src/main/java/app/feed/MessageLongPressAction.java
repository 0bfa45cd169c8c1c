/*
 * A no-argument callback that reports the captured message through onMessageClick, the same call
 * MessageTapAction makes, so a long press and a tap reach the listener identically; it is skipped
 * when no listener is set.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageLongPressAction extends Lambda<Unit> implements Function0<Unit> {
    public final GoatMessageAdapter messageAdapter;
    public final Message message;

    public MessageLongPressAction(GoatMessageAdapter goatMessageAdapter, Message message) {
        super(0);
        this.messageAdapter = goatMessageAdapter;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        GoatMessageAdapter.MessageListener listener = this.messageAdapter.listener;
        if (listener != null) {
            listener.onMessageClick(this.message);
        }
        return Unit.INSTANCE;
    }
}
