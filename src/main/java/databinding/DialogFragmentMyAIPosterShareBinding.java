/*
 * Keeps the poster-sharing dialog's views as public final fields. The poster's views are not
 * stored as separate fields here; they stay inside their own GoatPosterBinding. The constructor
 * stores its arguments without any check, and getRoot returns the root that was passed in.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Binding for layout/dialog_fragment_my_a_i_poster_share.xml, built by PosterShareDialog from the
 * views it looks up: the header, the poster include and the share targets with their progress bar.
 */
public final class DialogFragmentMyAIPosterShareBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clShareOptions;
    @NonNull
    public final GCBottomDialogHeader dialogHeader;
    /**
     * A binding, not a view: the poster's views are reached through it, for example
     * iPoster.tvGoatName, and its outer view is iPoster.root, which is a different object from
     * this binding's root.
     */
    @NonNull
    public final GoatPosterBinding iPoster;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final GCProgressBar pbShare;
    @NonNull
    public final RecyclerView rvShareOptions;

    public DialogFragmentMyAIPosterShareBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clShareOptions,
            @NonNull GCBottomDialogHeader dialogHeader, @NonNull GoatPosterBinding iPoster,
            @NonNull NestedScrollView nestedScrollView, @NonNull GCProgressBar pbShare,
            @NonNull RecyclerView rvShareOptions) {
        this.root = root;
        this.clShareOptions = clShareOptions;
        this.dialogHeader = dialogHeader;
        this.iPoster = iPoster;
        this.nestedScrollView = nestedScrollView;
        this.pbShare = pbShare;
        this.rvShareOptions = rvShareOptions;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
