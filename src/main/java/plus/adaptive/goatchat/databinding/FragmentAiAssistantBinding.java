/*
 * Holds typed references to the assistant screen's input area, goat image, boost row, dashboard
 * list, refresh layout and two click areas. Both inflate overloads create the view tree and pass
 * it to bind. bind searches for the seven children in a fixed order and throws on the first one
 * that is absent. The binding therefore either has every view or is never created, unless someone
 * calls the constructor directly with views of their own.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_a_i_assistant.xml: the assistant tab (AIAssistantFragment).
 */
public final class FragmentAiAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ImageView ivGoat;

  @NonNull
  public final LinearLayout llGoatBoost;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vGoatBoostClickArea;

  @NonNull
  public final View vGoatClickArea;

  public FragmentAiAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput,
      @NonNull ImageView ivGoat,
      @NonNull LinearLayout llGoatBoost,
      @NonNull RecyclerView rvDashboard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View vGoatBoostClickArea,
      @NonNull View vGoatClickArea) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.ivGoat = ivGoat;
    this.llGoatBoost = llGoatBoost;
    this.rvDashboard = rvDashboard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vGoatBoostClickArea = vGoatBoostClickArea;
    this.vGoatClickArea = vGoatClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere. attachToParent is false
    // here, so the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, and only when requested, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_a_i_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is named in the exception below.
    int id;
    // Lookups run in field order and each one records its id first. With cl_input and iv_goat
    // present but ll_goat_boost missing, the break leaves id at ll_goat_boost, the message names
    // it, and the remaining four views are never searched. ViewBindings.findChildViewById searches
    // below rootView, so the root itself never matches an id.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.iv_goat;
      ImageView ivGoat = ViewBindings.findChildViewById(rootView, id);
      if (ivGoat == null) {
        break missingId;
      }

      id = R.id.ll_goat_boost;
      LinearLayout llGoatBoost = ViewBindings.findChildViewById(rootView, id);
      if (llGoatBoost == null) {
        break missingId;
      }

      id = R.id.rv_dashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.v_goat_boost_click_area;
      View vGoatBoostClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vGoatBoostClickArea == null) {
        break missingId;
      }

      id = R.id.v_goat_click_area;
      View vGoatClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vGoatClickArea == null) {
        break missingId;
      }

      // All seven views were found. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentAiAssistantBinding((ConstraintLayout) rootView,
          clInput,
          ivGoat,
          llGoatBoost,
          rvDashboard,
          swipeRefreshLayout,
          vGoatBoostClickArea,
          vGoatClickArea);
    }
    // Converts the failing numeric id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
