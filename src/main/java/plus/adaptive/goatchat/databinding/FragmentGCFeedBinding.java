/*
 * Holds typed references to the feed page's loading placeholder scroll view, post list and refresh
 * layout. Both inflate overloads build the view tree and pass it to bind. bind looks up the three
 * children in a fixed order and throws, naming the first one missing, so a returned binding always
 * has all three. Direct construction skips that lookup.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_g_c_feed.xml: the feed page of the explore tab
 * (GCFeedFragment).
 */
public final class FragmentGCFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvPostsLoading;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentGCFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvPostsLoading, @NonNull RecyclerView rvPosts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.nsvPostsLoading = nsvPostsLoading;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGCFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-specific layout params are created for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGCFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching happens below on request
    // and then depends on parent being non-null.
    View root = inflater.inflate(R.layout.fragment_g_c_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGCFeedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // Each lookup sets id first so a break reports the right view. With nsv_posts_loading found
    // but rv_posts absent, the message names rv_posts and swipe_refresh_layout is skipped.
    missingId: {
      id = R.id.nsv_posts_loading;
      NestedScrollView nsvPostsLoading = ViewBindings.findChildViewById(rootView, id);
      if (nsvPostsLoading == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All three views exist at this point, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentGCFeedBinding((ConstraintLayout) rootView,
          nsvPostsLoading, rvPosts,
          swipeRefreshLayout);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
