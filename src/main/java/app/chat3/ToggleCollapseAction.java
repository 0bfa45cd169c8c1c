/*
 * Flips the favourite flag of a text message holder, redraws its icon, then reports the new state:
 * onLikeClick when the flag became true, onMoreClick when it became false. Each call is made only
 * if the adapter has a listener.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.chat.Message;

import kotlin.Unit;

public final class ToggleCollapseAction extends Lambda implements Function0 {

    public final GoatMessageAdapter.GoatTextViewHolder holder;

    public final GoatMessageAdapter listener;

    public final Message message;

    public ToggleCollapseAction(GoatMessageAdapter.GoatTextViewHolder holder, GoatMessageAdapter listener, Message message) {
        super(0);
        this.holder = holder;
        this.listener = listener;
        this.message = message;
    }

    @Override()
    public final Object invoke() {
        // The flag changes and the icon is redrawn before the listener runs, so the view shows the
        // toggle even when no listener is set.
        this.holder.favorite = !this.holder.favorite;
        this.holder.updateFavoriteIcon();
        if (this.holder.favorite) {
            GoatMessageAdapter.MessageActionListener listener = this.listener.listener;
            if (listener != null) {
                listener.onLikeClick(this.message);
            }
        } else {
            GoatMessageAdapter.MessageActionListener listener = this.listener.listener;
            if (listener != null) {
                listener.onMoreClick(this.message);
            }
        }
        return Unit.INSTANCE;
    }
}
