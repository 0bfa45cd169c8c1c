/*
 * Holds the views of one chat card in a feed list: a message list, a read-chat control,
 * last-message date, message count and location texts. The adapter finds the views and constructs
 * the binding once per card.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout/item_my_a_i_dashboard_feed_chat.xml (a chat of the My AI feed), built by
 * MyAIFeedAdapter from the views it looks up.
 */
public final class FragmentAppReviewRewardBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The message count has both a container and its text. Hiding the count means hiding this
     * layout, not just clearing msgCountText.
     */
    @NonNull
    public final LinearLayout msgCountLayout;
    /**
     * A nested RecyclerView inside a list item. Its adapter is set per bound card by the owner.
     */
    @NonNull
    public final RecyclerView messages;
    @NonNull
    public final TextView readChatButton;
    @NonNull
    public final TextView lastMsgDateText;
    @NonNull
    public final TextView msgCountText;
    @NonNull
    public final TextView locationText;

    /**
     * Four TextViews come in a row (read button, date, count, location). The constructor matches
     * them only by position, so a swap compiles but shows values in the wrong places.
     */
    public FragmentAppReviewRewardBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout msgCountLayout,
            @NonNull RecyclerView messages, @NonNull TextView readChatButton, @NonNull TextView lastMsgDateText,
            @NonNull TextView msgCountText, @NonNull TextView locationText) {
        this.root = root;
        this.msgCountLayout = msgCountLayout;
        this.messages = messages;
        this.readChatButton = readChatButton;
        this.lastMsgDateText = lastMsgDateText;
        this.msgCountText = msgCountText;
        this.locationText = locationText;
    }
}
