/*
 * Hosts the explore screen: a ViewPager2 filled by ExplorePageAdapter with one page per
 * ExplorePageTab constant, and a nav bar of icons that switch pages, open a search dialog and show
 * which tab is active. The chosen tab lives in selectedTab, which onCreate restores and
 * onSaveInstanceState saves. The pager's current item drives the visuals through
 * pageChangeListener and updateSelectedTab. Child pages and the search dialog report back here,
 * and those events go on to the listener and navigator fields that callers set. The binding exists
 * only between onCreateView and onDestroyView, so methods that touch views check it for null.
 */
package explore;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.BaseFragment;

import app.feed.GCFeedFragment;

import app.search2.GoatSearchDialogFragment;

import app.text.ClickBinder;
import plus.adaptive.goatchat.databinding.FragmentExplorePageBinding;


import explore.goat.GoatsFragment;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.ui.dashboard.DashboardTab;
import plus.adaptive.goatchat.ui.explore.ExplorePageTab;


import kotlin.Unit;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.ArraysKt;

/**
 * Implements the child pages' listener interfaces so that pages created by the adapter can call
 * back into this fragment.
 */
public final class ExploreFragment extends BaseFragment
    implements GoatsFragment.SpecialGoatListener,
               GoatsFragment.ExploreTabListener,
               GCFeedFragment.SpecialGoatListener {

    public static final int DEFAULT_INDEX;

    public FragmentExplorePageBinding binding;

    /**
     * Set by the owner; either may be null, and events routed to a null receiver are dropped.
     */
    public ExploreListener listener;
    public DashboardNavigator navigator;

    /**
     * onCreate reassigns this before any view exists, so this initial value only holds until then.
     */
    public ExplorePageTab selectedTab = ExplorePageTab.FEED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExplorePageTab tab;
        // On API 33 and later the typed getSerializable overload is used; older versions use the
        // untyped one and keep the value only if it is an ExplorePageTab, so a missing or foreign
        // value becomes null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            tab = (savedInstanceState != null)
                ? savedInstanceState.getSerializable(ExploreListener.EXTRA_INITIAL_TAB,
                                                     ExplorePageTab.class)
                : null;
        } else {
            Object obj = (savedInstanceState != null)
                ? savedInstanceState.getSerializable(ExploreListener.EXTRA_INITIAL_TAB)
                : null;

            tab = (obj instanceof ExplorePageTab) ? (ExplorePageTab) obj : null;
        }

        // With no saved tab, this falls back to the first enum constant, not to the field's
        // initial value.
        selectedTab = (tab != null) ? tab : ArraysKt.first(ExplorePageTab.values());
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_explore_page, container, false);
        // bindViews throws if any expected child view is missing from the inflated layout.
        binding = bindViews(root);

        // The goats and feed icons go through selectTab with forceSelect false, so tapping the tab
        // already shown refreshes that page instead of moving.
        ClickBinder.bind((ImageView) binding.ivTabGoats, () -> {
            selectTab(ExplorePageTab.GOATS, false);
            return Unit.INSTANCE;
        });
        ClickBinder.bind((ImageView) binding.ivTabFeed, () -> {
            selectTab(ExplorePageTab.FEED, false);
            return Unit.INSTANCE;
        });
        ClickBinder.bind((ImageView) binding.ivTabSearch, () -> {
            // Each tap creates a new search dialog, wires it to this fragment through
            // ExploreSearchCallback and shows it in the child fragment manager, tagged with the
            // class's simple name.
            GoatSearchDialogFragment dialog = new GoatSearchDialogFragment();
            dialog.listener = new ExploreSearchCallback(this);
            dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatSearchDialogFragment.class).getSimpleName());
            return Unit.INSTANCE;
        });

        // Drop a previously registered page callback before registering it again
        ((ViewPager2) binding.vpExplorePage).unregisterOnPageChangeCallback(pageChangeListener);

        // The adapter gets the enum constants in declaration order, so a page's position equals
        // its tab's ordinal; selectTab, updateSelectedTab and refreshGoatsTab all rely on this.
        List<ExplorePageTab> tabs = ArraysKt.toList(ExplorePageTab.values());
        ExplorePageAdapter adapter = new ExplorePageAdapter(this, tabs);

        ((ViewPager2) binding.vpExplorePage).setUserInputEnabled(true);
        ((ViewPager2) binding.vpExplorePage).setOffscreenPageLimit(1);
        ((ViewPager2) binding.vpExplorePage).setAdapter(adapter);
        ((ViewPager2) binding.vpExplorePage).registerOnPageChangeCallback(pageChangeListener);

        // Moves the pager to the saved tab; with forceSelect true, a pager already on that index
        // leaves its page unrefreshed. Icon tint and highlight are then set from the pager's
        // actual current item, so they are right even when no page change fires.
        selectTab(selectedTab, true);
        updateSelectedTab(((ViewPager2) binding.vpExplorePage).getCurrentItem());

        return (ConstraintLayout) binding.getRoot();
    }

    // Looks up the layout's views and fails on the first one that is missing
    private static FragmentExplorePageBinding bindViews(View root) {
        // missingId is advanced before each lookup, so when the chain stops it names the first
        // absent view; for example, if iv_tab_goats is not found, the exception reports that ID.
        int missingId = R.id.cl_app_bar;
        ConstraintLayout clAppBar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_app_bar);
        if (clAppBar != null) {
            missingId = R.id.cl_nav_bar;
            ConstraintLayout clNavBar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_nav_bar);
            if (clNavBar != null) {
                missingId = R.id.iv_tab_feed;
                ImageView ivTabFeed = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tab_feed);
                if (ivTabFeed != null) {
                    missingId = R.id.iv_tab_goats;
                    ImageView ivTabGoats = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tab_goats);
                    if (ivTabGoats != null) {
                        missingId = R.id.iv_tab_search;
                        ImageView ivTabSearch = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tab_search);
                        if (ivTabSearch != null) {
                            missingId = R.id.v_bg_selected_tab;
                            View vBgSelectedTab = ViewBindings.findChildViewById(root, R.id.v_bg_selected_tab);
                            if (vBgSelectedTab != null) {
                                missingId = R.id.vp_explore_page;
                                ViewPager2 vpExplorePage = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vp_explore_page);
                                if (vpExplorePage != null) {
                                    return new FragmentExplorePageBinding((ConstraintLayout) root,
                                            clAppBar, clNavBar, ivTabFeed, ivTabGoats, ivTabSearch,
                                            vBgSelectedTab, vpExplorePage);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ViewPager2) binding.vpExplorePage).setAdapter(null);
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads, so a recreated fragment reopens on the last
        // tab.
        outState.putSerializable(ExploreListener.EXTRA_INITIAL_TAB, selectedTab);
    }

    /**
     * Returns with no effect for a tab not found among the enum constants. If the pager already
     * shows that index, the page is refreshed unless forceSelect is true; otherwise the pager
     * moves, and its page callback then updates selectedTab and the nav bar. For example, with the
     * pager on 0, selecting the tab at index 1 calls setCurrentItem(1), which leads to
     * updateSelectedTab(1).
     */
    public void selectTab(ExplorePageTab tab, boolean forceSelect) {
        int index = ArraysKt.indexOf(ExplorePageTab.values(), tab);
        if (index < 0 || index >= ExplorePageTab.values().length) return;

        boolean isAlreadySelected = index == (binding != null ? ((ViewPager2) binding.vpExplorePage).getCurrentItem() : -1);
        if (isAlreadySelected) {
            // Already selected, so refresh
            String f = "f" + (binding != null ? Integer.valueOf(((ViewPager2) binding.vpExplorePage).getCurrentItem()) : null);
            Fragment fragment = getChildFragmentManager().findFragmentByTag(f);

            if (fragment instanceof GoatsFragment) {
                if (!forceSelect) {
                    ((GoatsFragment) fragment).refreshAll();
                }
            } else if (fragment instanceof GCFeedFragment) {
                if (!forceSelect) {
                    ((GCFeedFragment) fragment).postAdapter.refresh();
                }
            }
        } else {
            // Move to the requested tab
            ViewPager2 viewPager = null;
            if (binding != null) viewPager = (ViewPager2) binding.vpExplorePage;
            if (viewPager != null) viewPager.setCurrentItem(index);
        }
    }

    /**
     * Held in one final field so that the same instance can be unregistered and registered again
     * when the view is recreated.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            updateSelectedTab(i);
        }
    };

    /**
     * Indexes outside the enum's range are ignored. The goats and feed icons get the main color
     * when their tab is selected and the secondary text color otherwise; SRC_IN makes that color
     * replace the icon's own.
     */
    public void updateSelectedTab(int index) {
        ExplorePageTab[] tabs = ExplorePageTab.values();
        ExplorePageTab tab = (index >= 0 && index <= tabs.length - 1) ? tabs[index] : null;
        if (tab == null) return;

        selectedTab = tab;

        if (binding != null && binding.ivTabGoats != null) {
            int textColor = tab == ExplorePageTab.GOATS
                    ? R.color.main
                    : R.color.text_secondary;

            int color = ContextCompat.getColor(((ImageView) binding.ivTabGoats).getContext(), textColor);
            ((ImageView) binding.ivTabGoats).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (binding != null && binding.ivTabFeed != null) {
            int textColor = tab == ExplorePageTab.FEED
                    ? R.color.main
                    : R.color.text_secondary;

            int color = ContextCompat.getColor(((ImageView) binding.ivTabFeed).getContext(), textColor);
            ((ImageView) binding.ivTabFeed).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }

        if (binding != null && binding.clNavBar != null) {
            ConstraintLayout layout = (ConstraintLayout) binding.clNavBar;

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);

            // Connects four anchors of the selection background to the matching anchors of the
            // goats icon, or of the feed icon for any other tab, and then applies the result to
            // the nav bar.
            if (tab == ExplorePageTab.GOATS) {
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 3, ((ImageView) binding.ivTabGoats).getId(), 3);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 6, ((ImageView) binding.ivTabGoats).getId(), 6);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 7, ((ImageView) binding.ivTabGoats).getId(), 7);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 4, ((ImageView) binding.ivTabGoats).getId(), 4);
            } else {
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 3, ((ImageView) binding.ivTabFeed).getId(), 3);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 6, ((ImageView) binding.ivTabFeed).getId(), 6);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 7, ((ImageView) binding.ivTabFeed).getId(), 7);
                constraintSet.connect(((View) binding.vBgSelectedTab).getId(), 4, ((ImageView) binding.ivTabFeed).getId(), 4);
            }

            constraintSet.applyTo(layout);

            androidx.transition.TransitionManager.beginDelayedTransition(layout, null);
        }
    }

    /**
     * Called by child pages and forwarded to the outer listener when one is set.
     */
    @Override
    public void onSpecialGoatSelected() {
        if (listener != null) {
            listener.onSpecialGoatSelected();
        }
    }

    @Override
    public void onTabSelected(ExplorePageTab source) {
        if (navigator != null) {
            navigator.onTabSelected(DashboardTab.EXPLORE);
        }
    }

    /**
     * Finds the goats page by its pager tag, built from the GOATS ordinal because positions follow
     * enum order; does nothing if that page has not been created yet.
     */
    public void refreshGoatsTab() {
        final String f = "f" + ExplorePageTab.GOATS.ordinal();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(f);

        if (fragment == null) return;

        if (fragment instanceof GoatsFragment) {
            GoatsFragment goatsFragment = (GoatsFragment) fragment;
            goatsFragment.refreshRecentGoats();
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public interface ExploreListener {

        /**
         * Bundle key under which the selected tab is saved and restored.
         */
        String EXTRA_INITIAL_TAB = "extra_initial_tab";

        void onSpecialGoatSelected();
    }

    /**
     * Receives requests to switch the dashboard's top-level tab.
     */
    public interface DashboardNavigator {
        void onTabSelected(DashboardTab tab);
    }
}
