/*
 * Stores views that the caller has already found. There is no bind method here, so whoever builds
 * the binding does the lookups.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/dialog_fragment_enable_notifications (NotificationPermissionDialog).
 */
public final class UserMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View button;
    @NonNull
    public final ConstraintLayout clAppBar;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvBtnClose;

    public UserMessageBinding(@NonNull ConstraintLayout root, @NonNull View button, @NonNull ConstraintLayout clAppBar,
                              @NonNull TextView tvAppName, @NonNull TextView tvBtnClose, int variant) {
        this.root = root;
        this.button = button;
        this.clAppBar = clAppBar;
        this.tvAppName = tvAppName;
        this.tvBtnClose = tvBtnClose;
    }

    /**
     * getRoot meets the ViewBinding interface, so code written against ViewBinding can take this
     * root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
