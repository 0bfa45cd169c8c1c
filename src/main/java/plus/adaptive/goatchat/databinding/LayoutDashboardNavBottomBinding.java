/*
 * Inflates or binds the bottom navigation bar and keeps its three items: assistant and explore as
 * GCBottomNavItem, and My AI as MyAIBottomNavItem. Both inflate overloads end in bind. bind looks
 * the items up in that order and throws naming the first one missing, so a returned binding always
 * holds all three.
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
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBottomNavItem;
import plus.adaptive.goatchat.core.ui.view.MyAIBottomNavItem;

/**
 * Binding for layout/layout_dashboard_nav_bottom.xml: the bottom navigation,
 * included in fragment_dashboard as i_nav_bottom.
 */
public final class LayoutDashboardNavBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GCBottomNavItem iAssistant;

  @NonNull
  public final GCBottomNavItem iExplore;

  @NonNull
  public final MyAIBottomNavItem iMyAI;

  public LayoutDashboardNavBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull GCBottomNavItem iAssistant,
      @NonNull GCBottomNavItem iExplore,
      @NonNull MyAIBottomNavItem iMyAI) {
    this.rootView = rootView;
    this.iAssistant = iAssistant;
    this.iExplore = iExplore;
    this.iMyAI = iMyAI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardNavBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardNavBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards. With attachToRoot true, inflate would
    // return parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_dashboard_nav_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardNavBottomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // Each failed lookup breaks out with id naming the view it sought. With i_explore absent, id
    // is R.id.i_explore and i_my_a_i is never looked up.
    missingId: {
      id = R.id.i_assistant;
      GCBottomNavItem iAssistant = ViewBindings.findChildViewById(rootView, id);
      if (iAssistant == null) {
        break missingId;
      }

      id = R.id.i_explore;
      GCBottomNavItem iExplore = ViewBindings.findChildViewById(rootView, id);
      if (iExplore == null) {
        break missingId;
      }

      id = R.id.i_my_a_i;
      // A view with this id but another type makes the assignment throw ClassCastException rather
      // than the missing-view exception.
      MyAIBottomNavItem iMyAI = ViewBindings.findChildViewById(rootView, id);
      if (iMyAI == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout.
      return new LayoutDashboardNavBottomBinding((ConstraintLayout) rootView,
          iAssistant,
          iExplore,
          iMyAI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
