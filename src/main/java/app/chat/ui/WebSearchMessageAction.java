/*
 * Zero-argument callback that asks the ChatAdapter listener to search from the captured message's
 * id using the WEB category. The id is read when the callback is invoked, and nothing happens if
 * no listener is set.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;

public final class WebSearchMessageAction extends Lambda implements Function0 {
    public final ChatAdapter $owner;
    public final Message $message;

    public WebSearchMessageAction(ChatAdapter owner, Message message) {
        super(0);
        this.$owner = owner;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        ChatAdapter.MessageListener listener = this.$owner.listener;
        if (listener != null) {
            listener.onSearch(this.$message.getId(), AISearchCategory.WEB);
        }
        return Unit.INSTANCE;
    }
}
