/*
 * Holds the dashboard's page pager and the binding for its included bottom navigation bar. The
 * inflate overloads create the view tree and pass it to bind. bind first locates the included bar
 * and wraps it in its own binding, then finds the pager. Any absent id stops bind with an
 * exception naming that id.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_dashboard.xml: the tab pages and the bottom navigation
 * of DashboardFragment.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDashboardNavBottomBinding iNavBottom;

  @NonNull
  public final ViewPager2 vpDashboard;

  public FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDashboardNavBottomBinding iNavBottom,
      @NonNull ViewPager2 vpDashboard) {
    this.rootView = rootView;
    this.iNavBottom = iNavBottom;
    this.vpDashboard = vpDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is created without layout params from a container, for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The manual addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.i_nav_bottom;
      View iNavBottom = ViewBindings.findChildViewById(rootView, id);
      if (iNavBottom == null) {
        break missingId;
      }
      // The included bar is found as a plain View and wrapped by
      // LayoutDashboardNavBottomBinding.bind before vp_dashboard is searched. Any exception from
      // that call therefore propagates ahead of any check on the pager.
      LayoutDashboardNavBottomBinding binding_iNavBottom = LayoutDashboardNavBottomBinding.bind(iNavBottom);

      id = R.id.vp_dashboard;
      ViewPager2 vpDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboard == null) {
        break missingId;
      }

      // Only reached when both the bar and the pager were found. The cast needs a ConstraintLayout
      // root.
      return new FragmentDashboardBinding((ConstraintLayout) rootView,
          binding_iNavBottom,
          vpDashboard);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
