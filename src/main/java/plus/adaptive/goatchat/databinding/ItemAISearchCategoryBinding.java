/*
 * Holds a category tab's name label and the plain View under it, next to the ConstraintLayout
 * root. The caller supplies all three, and nothing here looks them up or changes them.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_a_i_search_category.xml (app.search.CategoryAdapter, which inflates the
 * layout and looks up the views itself).
 */
public final class ItemAISearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vUnderline;

  /**
   * vUnderline is typed only as View, so only View methods such as visibility or background are
   * available through this field without a cast.
   */
  public ItemAISearchCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull View vUnderline) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
