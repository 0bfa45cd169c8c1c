/*
 * A no-argument callback that, when run, finds which image of a message's horizontal image list is
 * snapped into view and reports a click on that image, with its index, to the adapter's listener.
 * It uses the view holder, binding, adapter and message captured at construction.
 */
package app.feed;

import text.SnapHelperUtils;
import app.ui.binding.GcFeedPostGoatImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

public final class ImagePositionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final GoatMessageAdapter.ImageMessageViewHolder holder;
    public final GcFeedPostGoatImageBinding binding;
    public final GoatMessageAdapter messageAdapter;
    public final Message message;

    public ImagePositionCallback(GoatMessageAdapter.ImageMessageViewHolder imageMessageViewHolder, GcFeedPostGoatImageBinding gcFeedPostGoatImageBinding, GoatMessageAdapter goatMessageAdapter, Message message) {
        super(0);
        this.holder = imageMessageViewHolder;
        this.binding = gcFeedPostGoatImageBinding;
        this.messageAdapter = goatMessageAdapter;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The index comes from the holder's snap helper applied to the binding's image list, so it
        // reflects where scrolling last settled rather than a stored value.
        int findSnapPosition = SnapHelperUtils.findSnapPosition(this.holder.snapHelper, this.binding.imagesList);
        GoatMessageAdapter.MessageListener listener = this.messageAdapter.listener;
        // The listener is read on each call, so one set after this callback was built is used, and
        // a null listener makes the call a no-op.
        if (listener != null) {
            listener.onImageClick(this.message, findSnapPosition);
        }
        return Unit.INSTANCE;
    }
}
