/*
 * Zero-argument callback that calls the owning ChatAdapter listener's onRetry, and does nothing if
 * no listener is set.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoArgCallbackAction extends Lambda implements Function0 {
    public final ChatAdapter $owner;

    public NoArgCallbackAction(ChatAdapter owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.MessageListener listener = this.$owner.listener;
        if (listener != null) {
            listener.onRetry();
        }
        return Unit.INSTANCE;
    }
}
