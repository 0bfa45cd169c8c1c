/*
 * Supplies the explore pager's pages: one per entry of the given tab list, each a new fragment for
 * its tab with the host fragment set as its listener, so page events reach ExploreFragment.
 */
package explore;

import app.dialogs.BaseFragment;

import app.feed.GCFeedFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import plus.adaptive.goatchat.ui.explore.ExplorePageTab;

import explore.goat.GoatsFragment;

public final class ExplorePageAdapter extends FragmentStateAdapter {

    public final List<ExplorePageTab> tabs;
    public final ExploreFragment host;

    public ExplorePageAdapter(
        ExploreFragment hostFragment,
        List<? extends ExplorePageTab> tabs
    ) {
        super(hostFragment);

        this.tabs = (List<ExplorePageTab>) tabs;
        this.host = hostFragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public BaseFragment createFragment(int position) {
        // The position indexes the list as given, so page order follows the list; the default
        // branch throws for any tab without a case here.
        ExplorePageTab tab = tabs.get(position);

        BaseFragment f;
        switch (tab) {
            case GOATS:
                GoatsFragment goatsFragment = new GoatsFragment();
                goatsFragment.specialGoatListener = host;
                goatsFragment.exploreTabListener = host;

                f = goatsFragment;
                break;
            case FEED:
                GCFeedFragment gcFeedFragment = new GCFeedFragment();
                gcFeedFragment.specialGoatListener = host;

                f = gcFeedFragment;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return f;
    }
}
