/*
 * A no-argument callback that reports which image of an image message is currently snapped into
 * view. When invoked, it asks SnapHelperUtils for the snap position of the image RecyclerView in
 * the binding, using the holder's PagerSnapHelper. It then passes the message and that position to
 * onMessageClick of the adapter's listener. The listener is read at call time, and the call is
 * skipped if it is null.
 */
package app.chat3;

import androidx.recyclerview.widget.RecyclerView;

import text.SnapHelperUtils;
import app.ui.binding.ConversationBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

import kotlin.Unit;

public final class ImagePositionSyncAction extends Lambda implements Function0 {

    public final GoatMessageAdapter.GoatImageViewHolder holder;

    public final ConversationBinding binding;

    public final GoatMessageAdapter listener;

    public final Message message;

    public ImagePositionSyncAction(GoatMessageAdapter.GoatImageViewHolder holder,
                                   ConversationBinding binding,
                                   GoatMessageAdapter listener,
                                   Message message) {
        super(0);
        this.holder = holder;
        this.binding = binding;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = this.holder.snapHelper;
        // The binding's secondaryImage is cast to RecyclerView, and the following check throws if
        // that view is null, so the binding must hold the image list.
        RecyclerView rvImages = (RecyclerView) this.binding.secondaryImage;
        Intrinsics.checkNotNullExpressionValue(rvImages, "rvImages");
        int snapPosition = SnapHelperUtils.findSnapPosition(snapHelper, rvImages);
        GoatMessageAdapter.MessageActionListener listener = this.listener.listener;
        if (listener != null) {
            listener.onMessageClick(this.message, snapPosition);
        }
        return Unit.INSTANCE;
    }
}
