/*
 * Builds the empty state of the goat search either from a fresh inflation or from an existing
 * view. inflate creates the layout and hands it to bind. bind finds the clear-search, request-AI
 * and title views in that order and fails on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/layout_goats_search_empty.xml: the empty state of the goat search (included in dialog_fragment_goat_search).
 */
public final class GoatSearchEmptyBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBtnClearSearch;
    @NonNull
    public final TextView tvBtnRequestAi;
    @NonNull
    public final TextView tvTitle;

    /**
     * Direct path for a caller that already holds the views; no lookup or check is done.
     */
    public GoatSearchEmptyBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBtnClearSearch, @NonNull TextView tvBtnRequestAi, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvBtnClearSearch = tvBtnClearSearch;
        this.tvBtnRequestAi = tvBtnRequestAi;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the caller must add getRoot() to a parent itself. parent is used
     * only for layout params and may be null, in which case the root's XML layout params are not
     * applied.
     */
    @NonNull
    public static GoatSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.layout_goats_search_empty, parent, false));
    }

    /**
     * Expects the layout's own root, which is cast to ConstraintLayout only after all three
     * children are found.
     */
    @NonNull
    public static GoatSearchEmptyBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // Leaving the labelled block with break skips the return and falls through to the throw,
        // with id still naming the lookup that failed.
        missingId: {
            id = R.id.tv_btn_clear_search;
            TextView tvBtnClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnClearSearch == null) {
                // For example, if tv_btn_clear_search is absent, id is still that id here, and the
                // exception names it without trying the other two.
                break missingId;
            }
            id = R.id.tv_btn_request_ai;
            TextView tvBtnRequestAi = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRequestAi == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new GoatSearchEmptyBinding((ConstraintLayout) rootView, tvBtnClearSearch, tvBtnRequestAi, tvTitle);
        }
        // Reached only through one of the breaks. A successful bind always returns inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
