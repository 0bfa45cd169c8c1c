/*
 * Holds the three views of the date separator row in the file chat: the outer layout, the inner
 * date container and the date text. The constructor stores them as given, and getRoot returns the
 * outer layout.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/**
 * Views of the date separator row of the file chat (item_file_msg_date).
 */
public final class ItemFileMsgDateBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clDate;
    @NonNull
    public final TextView tvDate;

    public ItemFileMsgDateBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clDate, @NonNull TextView tvDate) {
        this.root = root;
        this.clDate = clDate;
        this.tvDate = tvDate;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
