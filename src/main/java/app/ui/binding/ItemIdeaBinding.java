/*
 * Holds the views of one idea row: the idea text and a send button image, under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one idea row of the idea hub (layout/item_idea.xml, ideahub.IdeaAdapter).
 */
public final class ItemIdeaBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnSend;
    @NonNull
    public final TextView tvIdea;

    // The int argument is not stored.
    public ItemIdeaBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBtnSend, @NonNull TextView tvIdea, int variant) {
        // Whatever variant is passed, the resulting object is the same, because only these three
        // assignments happen.
        this.root = root;
        this.ivBtnSend = ivBtnSend;
        this.tvIdea = tvIdea;
    }
}
