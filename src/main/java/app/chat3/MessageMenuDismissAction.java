/*
 * A no-argument callback that calls onRetryClick on the adapter's listener when invoked. It looks
 * the listener up at that moment and skips the call if it is null.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MessageMenuDismissAction extends Lambda implements Function0 {

    public final GoatMessageAdapter owner;

    public MessageMenuDismissAction(GoatMessageAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        GoatMessageAdapter.MessageActionListener listener = this.owner.listener;
        if (listener != null) {
            listener.onRetryClick();
        }
        return Unit.INSTANCE;
    }
}
