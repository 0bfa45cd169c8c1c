/*
 * Pairs the root layout of the similar goats section with its goat list. The constructor only
 * stores the two references and there is no getRoot, so callers read root directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/item_goat_info_explore_others.xml: the similar goats section of the goat info sheet
 * (GoatInfoAdapter, which inflates the layout and looks up the list itself).
 */
public final class ItemGoatInfoExploreOthersBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvGoats;

    public ItemGoatInfoExploreOthersBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvGoats) {
        this.root = root;
        this.rvGoats = rvGoats;
    }
}
