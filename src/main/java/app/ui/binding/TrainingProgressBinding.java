/*
 * Holds the views of the training progress row under its outer LinearLayout: the progress layout,
 * a finished icon, a ProgressBar with its text, and a subtitle.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_my_a_i_dashboard_training_progress.xml, built by DashboardAdapter from
 * the views it looks up.
 */
public final class TrainingProgressBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final ImageView ivProgressFinished;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Only stores the references. There is no getRoot method, so code reaches the outer layout
     * through the public root field. tvProgress and tvSubtitle share a type, so their order must
     * be kept.
     */
    public TrainingProgressBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clProgress,
            @NonNull ImageView ivProgressFinished, @NonNull ProgressBar progressBar,
            @NonNull TextView tvProgress, @NonNull TextView tvSubtitle) {
        this.root = root;
        this.clProgress = clProgress;
        this.ivProgressFinished = ivProgressFinished;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvSubtitle = tvSubtitle;
    }
}
