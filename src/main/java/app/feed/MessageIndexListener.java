/*
 * A one-argument callback that passes the index it is given, together with the message captured at
 * construction, to the adapter listener's onImageClick; when no listener is set it does nothing.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageIndexListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final GoatMessageAdapter messageAdapter;
    public final Message message;

    public MessageIndexListener(GoatMessageAdapter goatMessageAdapter, Message message) {
        super(1);
        this.messageAdapter = goatMessageAdapter;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer index) {
        GoatMessageAdapter.MessageListener listener = this.messageAdapter.listener;
        if (listener != null) {
            // The boxed index is unboxed here, so a null argument throws NullPointerException.
            listener.onImageClick(this.message, index.intValue());
        }
        return Unit.INSTANCE;
    }
}
