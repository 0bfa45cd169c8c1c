/*
 * Supplies the dashboard's view pager with one page per entry of the tab list. Each page is built
 * on demand as a fresh fragment wired back to the host dashboard fragment. Depending on the page
 * type, the host acts as scroll, tab, navigation or general listener.
 */
package app.ui.dashboard;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.assistant.AIAssistantFragment;
import app.dialogs.BaseFragment;
import app.myai.MyAiFragment;
import explore.ExploreFragment;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.dashboard.DashboardTab;

public final class DashboardPagerAdapter extends FragmentStateAdapter {
  public final DashboardFragment hostFragment;
  public final List<DashboardTab> tabs;

  public DashboardPagerAdapter(DashboardFragment hostFragment, List<? extends DashboardTab> tabs) {
    super(hostFragment);
    // The caller's list is stored by reference, not copied, so its current size drives
    // getItemCount and its entries drive createFragment.
    this.tabs = (List) tabs;
    this.hostFragment = hostFragment;
  }

  @Override
  public BaseFragment createFragment(int position) {
    BaseFragment fragment;
    DashboardTab tab = (DashboardTab) this.tabs.get(position);
    // Dispatch is by ordinal 0, 1, 2, so reordering the tab enum's constants changes which
    // fragment a tab gets; any further constant throws.
    switch (tab.ordinal()) {
      case 0:
        AIAssistantFragment assistantFragment = new AIAssistantFragment();
        assistantFragment.setScrollListener(this.hostFragment);
        assistantFragment.setTabListener(this.hostFragment);
        fragment = assistantFragment;
        break;
      case 1:
        ExploreFragment exploreFragment = new ExploreFragment();
        exploreFragment.listener = this.hostFragment;
        exploreFragment.navigator = this.hostFragment;
        fragment = exploreFragment;
        break;
      case 2:
        MyAiFragment myAiFragment = new MyAiFragment();
        myAiFragment.listener = this.hostFragment;
        fragment = myAiFragment;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return fragment;
  }

  @Override
  public int getItemCount() {
    return this.tabs.size();
  }
}
