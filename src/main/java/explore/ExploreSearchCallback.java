/*
 * Passes search dialog events to an ExploreFragment: a special-goat click goes to its outer
 * listener if one is set, and clearing the search refreshes its goats page.
 */
package explore;

import app.search2.GoatSearchDialogFragment;

public final class ExploreSearchCallback implements GoatSearchDialogFragment.SearchCallbacks {

    public final ExploreFragment fragment;

    public ExploreSearchCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpecialGoatClicked() {
        if (fragment.listener != null) {
            fragment.listener.onSpecialGoatSelected();
        }
    }

    @Override
    public void onSearchCleared() {
        fragment.refreshGoatsTab();
    }
}
