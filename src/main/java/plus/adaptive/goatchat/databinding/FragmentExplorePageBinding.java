/*
 * Holds typed references to the explore screen's app bar, tab bar, three tab icons, selected-tab
 * background and page pager. The inflate overloads create the view tree and hand it to bind. bind
 * searches for the seven children in a fixed order. It returns a binding only when every one is
 * present, otherwise it throws naming the first absent id. The constructor performs no checks of
 * its own.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_explore_page.xml: the explore tab (ExploreFragment).
 */
public final class FragmentExplorePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clNavBar;

  @NonNull
  public final ImageView ivTabFeed;

  @NonNull
  public final ImageView ivTabGoats;

  @NonNull
  public final ImageView ivTabSearch;

  @NonNull
  public final View vBgSelectedTab;

  @NonNull
  public final ViewPager2 vpExplorePage;

  public FragmentExplorePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar,
      @NonNull ConstraintLayout clNavBar,
      @NonNull ImageView ivTabFeed,
      @NonNull ImageView ivTabGoats,
      @NonNull ImageView ivTabSearch,
      @NonNull View vBgSelectedTab,
      @NonNull ViewPager2 vpExplorePage) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.clNavBar = clNavBar;
    this.ivTabFeed = ivTabFeed;
    this.ivTabGoats = ivTabGoats;
    this.ivTabSearch = ivTabSearch;
    this.vBgSelectedTab = vBgSelectedTab;
    this.vpExplorePage = vpExplorePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes stay
    // unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create suitable layout params without attaching. The root
    // joins parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_explore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorePageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // The lookups follow field order, and each records its id before searching. If cl_app_bar and
    // cl_nav_bar exist but iv_tab_feed does not, the break leaves id at iv_tab_feed. The message
    // names it, and the tab icons after it, v_bg_selected_tab and vp_explore_page are never looked
    // for.
    missingId: {
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_nav_bar;
      ConstraintLayout clNavBar = ViewBindings.findChildViewById(rootView, id);
      if (clNavBar == null) {
        break missingId;
      }

      id = R.id.iv_tab_feed;
      ImageView ivTabFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFeed == null) {
        break missingId;
      }

      id = R.id.iv_tab_goats;
      ImageView ivTabGoats = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGoats == null) {
        break missingId;
      }

      id = R.id.iv_tab_search;
      ImageView ivTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSearch == null) {
        break missingId;
      }

      id = R.id.v_bg_selected_tab;
      View vBgSelectedTab = ViewBindings.findChildViewById(rootView, id);
      if (vBgSelectedTab == null) {
        break missingId;
      }

      id = R.id.vp_explore_page;
      ViewPager2 vpExplorePage = ViewBindings.findChildViewById(rootView, id);
      if (vpExplorePage == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      return new FragmentExplorePageBinding((ConstraintLayout) rootView,
          clAppBar,
          clNavBar,
          ivTabFeed,
          ivTabGoats,
          ivTabSearch,
          vBgSelectedTab,
          vpExplorePage);
    }
    // The numeric id becomes its resource name so the exception points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
