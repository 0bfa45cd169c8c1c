/*
 * Keeps an image carousel's page counter in step with scrolling. When scrolling settles, it finds
 * the snapped page, shows it as one-based "n/total" and records it both here and in the adapter's
 * lastAnimatedPosition, which PostImageLambda reads to pick the tapped image.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import text.SnapHelperUtils;

public final class ImagePageScrollListener extends RecyclerView.OnScrollListener {
    public final ChatMessageAdapter.ImageMessageViewHolder viewHolder;

    public final ChatMessageAdapter adapter;

    /**
     * -1 marks that no page has been recorded yet, so the first settled position of 0 or more
     * updates the label.
     */
    public int currentPosition = -1;

    public ImagePageScrollListener(ChatMessageAdapter.ImageMessageViewHolder imagemessageviewholder, ChatMessageAdapter chatmessageadapter) {
        super();
        viewHolder = imagemessageviewholder;
        adapter = chatmessageadapter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int newState) {
        Intrinsics.checkNotNullParameter(recyclerview, "recyclerView");
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; updating only then keeps the label from being
        // rewritten on every drag or fling step.
        if (newState == 0) {
            ChatMessageAdapter.ImageMessageViewHolder imagemessageviewholder = viewHolder;
            int i = SnapHelperUtils.findSnapPosition(imagemessageviewholder.snapHelper, recyclerview);
            boolean flag = currentPosition != i;
            RecyclerView.Adapter recyclerviewadapter = recyclerview.getAdapter();
            int j = recyclerviewadapter != null ? recyclerviewadapter.getItemCount() : 0;
            if (flag) {
                TextView textview = imagemessageviewholder.binding.imageIndex;
                // Example: a snapped index of 2 with 5 items shows "3/5"; with no adapter
                // attached, the total reads 0.
                textview.setText((i + 1) + "/" + j);
                currentPosition = i;
                adapter.lastAnimatedPosition = i;
            }
        }
    }
}
