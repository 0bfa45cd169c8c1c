/*
 * Zero-argument callback for an image message that finds which image page the pager has snapped to
 * and reports that index with the message to the adapter listener's onMessageAction.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import text.SnapHelperUtils;

import plus.adaptive.goatchat.databinding.ItemAIAsstMsgGoatImgBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class ImageScrollCallbackAction extends Lambda implements Function0 {
    public final ChatAdapter.GoatImgViewHolder $this_with;
    public final ItemAIAsstMsgGoatImgBinding $binding;
    public final ChatAdapter this$0;
    public final Message $message;

    public ImageScrollCallbackAction(ChatAdapter.GoatImgViewHolder goatImgViewHolder, ItemAIAsstMsgGoatImgBinding goatImgMsgBinding, ChatAdapter chatAdapter, Message message) {
        super(0);
        this.$this_with = goatImgViewHolder;
        this.$binding = goatImgMsgBinding;
        this.this$0 = chatAdapter;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        PagerSnapHelper snapHelper = this.$this_with.snapHelper;
        RecyclerView rvImages = this.$binding.rvImages;
        Intrinsics.checkNotNullExpressionValue(rvImages, "rvImages");
        // The index reported is the one the holder's PagerSnapHelper resolves against rvImages
        // when the callback runs, so it follows the page the user is looking at, not the page that
        // was shown when the view was bound.
        int position = SnapHelperUtils.findSnapPosition(snapHelper, rvImages);
        ChatAdapter.MessageListener listener = this.this$0.listener;
        if (listener != null) {
            // Skipped when no listener is attached; the position is still computed.
            listener.onMessageAction(this.$message, position);
        }
        return Unit.INSTANCE;
    }
}
