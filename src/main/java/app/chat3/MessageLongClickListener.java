/*
 * Long-click handler for one message that forwards it to onZoomClick of the adapter's current
 * listener, skipping the call if no listener is set.
 */
package app.chat3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final GoatMessageAdapter listener;

    public final Message message;

    public MessageLongClickListener(GoatMessageAdapter listener, Message message) {
        super();
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View it) {
        GoatMessageAdapter chat3 = this.listener;
        Intrinsics.checkNotNullParameter(chat3, "this$0");
        Message message = this.message;
        // Both checks throw if the captured adapter or message is null.
        Intrinsics.checkNotNullParameter(message, "$message");
        GoatMessageAdapter.MessageActionListener listener = chat3.listener;
        if (listener != null) {
            listener.onZoomClick(message);
        }
        // Returns true even when no listener exists, so the long click always counts as consumed.
        return true;
    }
}
