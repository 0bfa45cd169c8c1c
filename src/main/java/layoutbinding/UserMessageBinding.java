/*
 * Groups the views of one goat message row so the share adapter binds text and avatar through
 * fields instead of repeated lookups. @NonNull is only an annotation and nothing here checks the
 * arguments, so the adapter must find every view in the layout before building this.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_g_c_share_msg_goat_txt.xml (a goat's message in the chat share dialog),
 * built by share.MessageAdapter from the views it looks up.
 */
public final class UserMessageBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final CardView cvIvGoat;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final TextView tvMessage;

    // The int argument is not stored.
    public UserMessageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMessage,
            @NonNull CardView cvIvGoat, @NonNull ImageView ivGoat, @NonNull TextView tvMessage, int variant) {
        this.root = root;
        this.clMessage = clMessage;
        this.cvIvGoat = cvIvGoat;
        this.ivGoat = ivGoat;
        this.tvMessage = tvMessage;
    }

    /**
     * Returns the same view as the root field, for callers that take the root through a getter.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
