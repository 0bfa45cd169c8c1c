/*
 * Groups the four views of one recent goat item so its avatar and name can be set without looking
 * them up again. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_recent_goat.xml (RecentGoatAdapter).
 */
public final class RecentGoatBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clImage;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final TextView tvGoatName;

    /**
     * Only stores the given references, so each one must already be the right child of root.
     */
    public RecentGoatBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clImage, @NonNull ImageView ivGoatAvatar, @NonNull TextView tvGoatName) {
        this.root = root;
        this.clImage = clImage;
        this.ivGoatAvatar = ivGoatAvatar;
        this.tvGoatName = tvGoatName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
