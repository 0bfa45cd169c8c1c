/*
 * Holds a dialog layout's root, a GCPrimaryButton, an icon and two text views as public final
 * fields. root is public too, so getRoot and the field return the same object.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/dialog_fragment_contact_us_error.xml, built by ContactUsErrorDialog from the
 * views it looks up.
 */
public final class DialogFragmentContactUsErrorBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCPrimaryButton btnOkay;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Stores the views as given; nothing here looks them up or checks them.
     */
    public DialogFragmentContactUsErrorBinding(@NonNull ConstraintLayout root, @NonNull GCPrimaryButton btnOkay, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.btnOkay = btnOkay;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
