/*
 * Long-click listener shared by two adapters, with adapterType choosing which one. Type 0 treats
 * the adapter as a ChatAdapter and calls its listener's onLikeClick. Any other value treats it as
 * a GoatMessageAdapter and calls its listener's onZoomClick. In both cases the message captured at
 * construction is passed on.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat3.GoatMessageAdapter;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int adapterType;
    public final RecyclerView.Adapter adapter;
    public final Message message;

    public MessageLongClickListener(RecyclerView.Adapter adapter, Message message, int adapterType) {
        this.adapterType = adapterType;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.adapterType;
        Message message = this.message;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                // The cast holds only if the adapter passed with type 0 is a ChatAdapter; a
                // mismatched pair throws ClassCastException on long press.
                ChatAdapter chatAdapter = (ChatAdapter) adapter;
                Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                ChatAdapter.MessageListener listener = chatAdapter.listener;
                if (listener != null) {
                    listener.onLikeClick(message);
                }
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click for it.
                return true;
            default:
                // Any type other than 0 lands here, so the adapter must be a GoatMessageAdapter.
                GoatMessageAdapter goatMessageAdapter = (GoatMessageAdapter) adapter;
                int viewType = GoatMessageAdapter.GoatTextViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(goatMessageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                GoatMessageAdapter.MessageActionListener actionListener = goatMessageAdapter.listener;
                if (actionListener != null) {
                    actionListener.onZoomClick(message);
                }
                return true;
        }
    }
}
