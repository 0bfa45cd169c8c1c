/*
 * Gathers the share dialog's views into public final fields, stored exactly as the constructor
 * receives them, with no lookup or null check here. There is no getRoot, so callers read the root
 * field itself; every @NonNull mark relies on the views having been found before the constructor
 * is called.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Binding for layout/dialog_fragment_g_c_share.xml, built by ShareDialogFragment from the views it
 * looks up (only those it uses later are kept).
 */
public final class DialogFragmentGCShareBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnClose;
    @NonNull
    public final ImageView ivGoat;
    @NonNull
    public final LinearLayout llPoster;
    @NonNull
    public final GCProgressBar pbShare;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final RecyclerView rvShareOptions;
    @NonNull
    public final TextView tvGoatName;

    /**
     * Several arguments share a type (ivBtnClose and ivGoat, rvChat and rvShareOptions), so a
     * swapped pair still compiles and binds the wrong view; the argument order must follow the
     * field order.
     */
    public DialogFragmentGCShareBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBtnClose,
            @NonNull ImageView ivGoat, @NonNull LinearLayout llPoster, @NonNull GCProgressBar pbShare,
            @NonNull RecyclerView rvChat, @NonNull RecyclerView rvShareOptions, @NonNull TextView tvGoatName) {
        this.root = root;
        this.ivBtnClose = ivBtnClose;
        this.ivGoat = ivGoat;
        this.llPoster = llPoster;
        this.pbShare = pbShare;
        this.rvChat = rvChat;
        this.rvShareOptions = rvShareOptions;
        this.tvGoatName = tvGoatName;
    }
}
