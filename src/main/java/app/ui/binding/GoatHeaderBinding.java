/*
 * Binds a header view that has already been inflated. bind checks four child ids in order and
 * builds the binding from the root and three of them. The view at v_goat_name is required but not
 * kept. A missing id stops the checks, and its resource name goes into a NullPointerException.
 * bind uses the four-argument constructor, which takes plain Views for the status and image
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class GoatHeaderBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View statusView;

    @NonNull
    public final View goatImageView;

    // The int argument is not stored.
    public GoatHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView R_id_iv_btn_go_back,
            @NonNull TextView R_id_v_goat_status,
            @NonNull TextView R_id_v_iv_goat,
            int variant) {
        this.root = rootView;
        this.backButton = R_id_iv_btn_go_back;
        this.statusView = R_id_v_goat_status;
        this.goatImageView = R_id_v_iv_goat;
    }

    @NonNull
    public static GoatHeaderBinding bind(@NonNull View root) {
        int id;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        missingId: {
            // Only the back button is cast to a concrete type. The other three lookups return
            // plain Views, so their widget types are not checked here.
            id = R.id.iv_btn_go_back;
            ImageView R_id_iv_btn_go_back = (ImageView) ViewBindings.findChildViewById(root, id);
            if (R_id_iv_btn_go_back == null) {
                break missingId;
            }
            id = R.id.v_goat_name;
            View R_id_v_goat_name = ViewBindings.findChildViewById(root, id);
            if (R_id_v_goat_name == null) {
                break missingId;
            }
            id = R.id.v_goat_status;
            View R_id_v_goat_status = ViewBindings.findChildViewById(root, id);
            if (R_id_v_goat_status == null) {
                break missingId;
            }
            id = R.id.v_iv_goat;
            View R_id_v_iv_goat = ViewBindings.findChildViewById(root, id);
            if (R_id_v_iv_goat == null) {
                break missingId;
            }
            // Resolves to the four-argument constructor because the last two arguments are typed
            // View.
            return new GoatHeaderBinding((ConstraintLayout) root, R_id_iv_btn_go_back, R_id_v_goat_status,
                    R_id_v_iv_goat);
        }
        // Reached only through a break; id still holds the lookup that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public GoatHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull View statusView,
            @NonNull View goatImageView) {
        this.root = rootView;
        this.backButton = backButton;
        this.statusView = statusView;
        this.goatImageView = goatImageView;
    }

}
