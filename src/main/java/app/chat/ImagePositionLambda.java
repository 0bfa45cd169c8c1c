/*
 * Click callback for a message's image carousel: it asks the snap helper which page is centered in
 * the images list and reports the message with that index to the chat adapter's listener.
 */
package app.chat;

import app.ui.binding.GcFeedPostGoatImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.chat.Message;
import text.SnapHelperUtils;

public final class ImagePositionLambda extends Lambda implements Function0 {
    public final ChatMessageAdapter.ImageMessageViewHolder viewHolder;

    public final GcFeedPostGoatImageBinding binding;

    public final ChatMessageAdapter adapter;

    public final Message message;

    public ImagePositionLambda(ChatMessageAdapter.ImageMessageViewHolder imagemessageviewholder, GcFeedPostGoatImageBinding gcfeedpostgoatimagebinding, ChatMessageAdapter chatmessageadapter, Message message) {
        super(0);
        viewHolder = imagemessageviewholder;
        binding = gcfeedpostgoatimagebinding;
        adapter = chatmessageadapter;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The position is computed at click time rather than at bind time, so it follows the
        // user's scrolling; whatever index findSnapPosition returns is passed on unchanged.
        int i = SnapHelperUtils.findSnapPosition(viewHolder.snapHelper, binding.imagesList);
        ChatMessageAdapter.MessageActionListener messageactionlistener = adapter.listener;
        if (messageactionlistener != null) {
            messageactionlistener.onMessageClicked(this.message, i);
        }
        return Unit.INSTANCE;
    }
}
