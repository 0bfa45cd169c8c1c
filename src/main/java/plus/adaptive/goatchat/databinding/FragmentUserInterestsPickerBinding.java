/*
 * Holds the interests picker's back arrow, list and save button next to its root. Only the
 * three-argument inflate exists. It inflates the layout, attaches it if asked, and resolves the
 * three children with findViewById straight into the constructor arguments.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/fragment_user_interests_picker.xml (UserInterestsPickerFragment, the
 * interests picker in the settings).
 */
public final class FragmentUserInterestsPickerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final RecyclerView rvPicker;
    @NonNull
    public final GCPrimaryButton btnSave;

    public FragmentUserInterestsPickerBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBtnGoBack, @NonNull RecyclerView rvPicker, @NonNull GCPrimaryButton btnSave) {
        this.root = root;
        this.ivBtnGoBack = ivBtnGoBack;
        this.rvPicker = rvPicker;
        this.btnSave = btnSave;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params for that
        // parent; the root is attached only when asked.
        View root = inflater.inflate(R.layout.fragment_user_interests_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run under root, so each id must belong to a view inside this layout, and the
        // root must be a ConstraintLayout for the cast to hold.
        return new FragmentUserInterestsPickerBinding((ConstraintLayout) root,
                root.findViewById(R.id.iv_btn_go_back),
                root.findViewById(R.id.rv_picker),
                root.findViewById(R.id.btn_save));
    }
}
