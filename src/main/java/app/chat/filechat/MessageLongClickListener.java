/*
 * Long-click handler shared by two chat adapters, where kind decides how owner and payload are
 * cast: kind 0 treats them as a FileChatAdapter and a FileChat.Message, and any other kind as a
 * ChatAdapter and a chat Message. Either way it hands the message to that adapter's current
 * listener, if one is set, and it always reports the long press as handled.
 */
package app.chat.filechat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatAdapter;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.chat.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Message bound when the listener was made; its type must fit kind, or the cast in onLongClick
     * throws ClassCastException.
     */
    public final Object payload;

    public MessageLongClickListener(RecyclerView.Adapter adapter, Object object, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.payload = object;
    }

    @Override          // android.view.View$OnLongClickListener
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object object = this.payload;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0:
                FileChatAdapter fileChatAdapter = (FileChatAdapter) owner;
                FileChat.Message message = (FileChat.Message) object;
                Intrinsics.checkNotNullParameter(fileChatAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                // The listener is read on each press, so one set after binding still receives the
                // event.
                FileChatAdapter.ChatItemListener chatItemListener = fileChatAdapter.listener;
                if (chatItemListener != null) {
                    chatItemListener.onMessageLongClick(message);
                }
                // Returning true even when no listener is set consumes the long press, so Android
                // does not also fire a normal click.
                return true;
            default:
                ChatAdapter chatAdapter = (ChatAdapter) owner;
                Message message2 = (Message) object;
                int positionUnset = ChatAdapter.GoatTxtViewHolder.POSITION_UNSET;
                Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message2, "$message");
                ChatAdapter.MessageListener messageActionListener = chatAdapter.listener;
                if (messageActionListener != null) {
                    messageActionListener.onLikeClick(message2);
                }
                return true;
        }
    }
}
