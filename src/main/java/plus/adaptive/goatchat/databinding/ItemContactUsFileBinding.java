/*
 * Holds the image and the clLoading container of an attached-file row, beside its ConstraintLayout
 * root. The caller passes all three to the constructor, and root is a public field as well as the
 * value of getRoot.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_contact_us_file.xml (an attached file of the contact form), built by
 * ContactUsFilesAdapter.
 */
public final class ItemContactUsFileBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final ImageView imageView;

    public ItemContactUsFileBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clLoading, @NonNull ImageView imageView) {
        this.root = root;
        this.clLoading = clLoading;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
