/*
 * Holds three views of the load-state cell: the root, the progress bar and a background view.
 * getRoot returns the root for the adapter to show.
 */
package widgets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

/**
 * Binding for layout/item_generated_image_load_state.xml (app.imagegen.LoadStateAdapter): a placeholder cell with a
 * progress indicator, shown while images are generated.
 */
public final class DateBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCProgressBar progressBar;
    @NonNull
    public final View background;

    // The int argument is not stored.
    public DateBinding(@NonNull ConstraintLayout root, @NonNull GCProgressBar progressBar, @NonNull View background,
            int variant) {
        // NonNull is a hint for tools and is not enforced at run time; each field takes its
        // argument as passed.
        this.root = root;
        this.progressBar = progressBar;
        this.background = background;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
