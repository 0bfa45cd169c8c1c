/*
 * Holds the views of one tag row on the goats page: a header with title and arrow, and a
 * horizontal list of goats. The adapter finds the views, builds this binding and reads the row's
 * root through getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/item_goat_set_tag.xml: one tag row of goats on the goats page (GoatSetTagAdapter).
 */
public final class GoatSetTagBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The header is a container and the title and arrow are separate fields. A click on the whole
     * header has to be set on this view.
     */
    @NonNull
    public final ConstraintLayout headerView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;

    /**
     * Argument order must follow the field order, though here each type appears only once, so a
     * swap fails to compile.
     */
    public GoatSetTagBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout headerView, @NonNull ImageView ivArrow, @NonNull RecyclerView listView, @NonNull TextView titleView) {
        this.root = root;
        this.headerView = headerView;
        this.ivArrow = ivArrow;
        this.listView = listView;
        this.titleView = titleView;
    }

    /**
     * Returns the root field itself; there is no other state.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
