/*
 * Holds the views of the URL editing panel so callers can reach the popular messages, search
 * result and suggestion lists without looking them up again. Every field is final and set once by
 * the constructor. The constructor does no lookup or check of its own, so whoever builds it must
 * pass views taken from the same inflated panel.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the AI browser's URL editing panel (the i_edit_url include of
 * dialog_fragment_a_i_browser_page): popular messages, search results and suggestions.
 */
public final class InputBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout llPopularMessages;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSearchResult;
    @NonNull
    public final RecyclerView rvPopularMessages;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final RecyclerView rvSuggestions;

    public InputBinding(@NonNull LinearLayout root, @NonNull LinearLayout llPopularMessages, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvPopularMessages, @NonNull RecyclerView rvSearchResult,
            @NonNull RecyclerView rvSuggestions) {
        this.root = root;
        this.llPopularMessages = llPopularMessages;
        this.llSearch = llSearch;
        this.llSearchResult = llSearchResult;
        this.rvPopularMessages = rvPopularMessages;
        this.rvSearchResult = rvSearchResult;
        this.rvSuggestions = rvSuggestions;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
