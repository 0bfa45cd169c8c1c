/*
 * Inflates a layout and finds its back button and RecyclerView, throwing with the missing view's
 * resource name when one is absent. There is no one-argument inflate or separate bind, so callers
 * always give a parent, possibly null, and the attach flag.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/dialog_fragment_goat_info.xml: the goat info sheet (app.goat.ui.GoatInfoDialogFragment).
 */
public final class DialogFragmentGoatInfoBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBtnGoBack;
  @NonNull
  public final RecyclerView rvInfo;

  public DialogFragmentGoatInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtnGoBack,
      @NonNull RecyclerView rvInfo) {
    this.rootView = rootView;
    this.ivBtnGoBack = ivBtnGoBack;
    this.rvInfo = rvInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGoatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own LinearLayout, which the cast below needs.
    View root = inflater.inflate(R.layout.dialog_fragment_goat_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // id follows the lookup in progress; e.g. with no rv_info in the layout, the exception names
    // rv_info.
    int id = R.id.iv_btn_go_back;
    ImageView ivBtnGoBack = ViewBindings.findChildViewById(root, id);
    if (ivBtnGoBack != null) {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(root, id);
      if (rvInfo != null) {
        return new DialogFragmentGoatInfoBinding((LinearLayout) root, ivBtnGoBack, rvInfo);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
