package app.chat3;

import androidx.recyclerview.widget.RecyclerView;

import app.text.SnapPositionFinder;
import app.ui.binding.ConversationBinding;

import ga.Function0;

import ha.Intrinsics;
import ha.Lambda;

import plus.adaptive.goatchat.data.model.chat.Message;

import w9.Unit;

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

    /**
     * The snap position is read at click time, so it reflects the image currently centred.
     */
    @Override
    public final Object invoke() {
        androidx.recyclerview.widget.u_2 snapHelper = this.holder.snapHelper;
        RecyclerView rvImages = (RecyclerView) this.binding.secondaryImage;
        Intrinsics.e(rvImages, "rvImages");
        // Passes the image index with the message so that the listener can open that image.
        int snapPosition = SnapPositionFinder.findSnapPosition(snapHelper, rvImages);
        GoatMessageAdapter.MessageActionListener listener = this.listener.listener;
        // Nothing happens when no listener is set.
        if (listener != null) {
            listener.onMessageClick(this.message, snapPosition);
        }
        return Unit.a;
    }
}
