/*
 * Holds typed references to the goats page's aggregated goat-set list and its refresh layout. The
 * inflate overloads build the view tree and pass it to bind. bind finds both children in order and
 * throws on the first absent id, so the binding it returns is always complete. The constructor
 * takes views without checking them.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_goats.xml: the goats page of the explore tab
 * (GoatsFragment).
 */
public final class FragmentGoatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAggGoatSet;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentGoatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAggGoatSet,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvAggGoatSet = rvAggGoatSet;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root has no container-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. It must be non-null if attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_goats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoatsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // id is assigned before each search so that breaking out leaves it naming the missing view. If
    // rv_agg_goat_set is absent, swipe_refresh_layout is never searched and the message names
    // rv_agg_goat_set.
    missingId: {
      id = R.id.rv_agg_goat_set;
      RecyclerView rvAggGoatSet = ViewBindings.findChildViewById(rootView, id);
      if (rvAggGoatSet == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Both views were found. A root that is not a ConstraintLayout throws ClassCastException on
      // this cast.
      return new FragmentGoatsBinding((ConstraintLayout) rootView,
          rvAggGoatSet,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
