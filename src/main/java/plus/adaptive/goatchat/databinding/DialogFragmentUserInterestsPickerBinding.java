/*
 * Holds typed references to the interests picker's continue button, header and list. inflate
 * builds the view tree and hands it to bind, which looks the three children up by id in order.
 * bind returns a complete binding or throws, naming the first missing id. The constructor stores
 * whatever it receives, so direct construction bypasses those checks.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;

/**
 * Binding for layout/dialog_fragment_user_interests_picker.xml: the interests picker sheet (UserInterestsPickerDialogFragment).
 */
public final class DialogFragmentUserInterestsPickerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final GCBottomDialogHeader header;
    @NonNull
    public final RecyclerView rvPicker;

    public DialogFragmentUserInterestsPickerBinding(@NonNull ConstraintLayout root, @NonNull Button btnContinue, @NonNull GCBottomDialogHeader header, @NonNull RecyclerView rvPicker) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.header = header;
        this.rvPicker = rvPicker;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentUserInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false but with parent supplied gives the root layout
        // params that fit parent. The root is then added only if requested, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_fragment_user_interests_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUserInterestsPickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // id is updated before every lookup so that a break leaves it naming the failing view. For
        // example, if btn_continue is found but header is not, the exception names header and
        // rv_picker is not searched.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.header;
            GCBottomDialogHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.rv_picker;
            RecyclerView rvPicker = ViewBindings.findChildViewById(rootView, id);
            if (rvPicker == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. A root that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new DialogFragmentUserInterestsPickerBinding((ConstraintLayout) rootView, btnContinue, header, rvPicker);
        }
        // The numeric id is turned into its resource name so the exception message identifies the
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
