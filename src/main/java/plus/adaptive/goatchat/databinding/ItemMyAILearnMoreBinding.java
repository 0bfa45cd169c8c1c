/*
 * Keeps a learn-more row's icon, title and subtitle with its ConstraintLayout root behind the
 * ViewBinding interface.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_my_a_i_learn_more.xml: a row of LearnMoreAdapter, which inflates the
 * layout and looks up the views itself.
 */
public final class ItemMyAILearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subtitle comes before title here. Both are TextViews, so swapped arguments would compile and
   * put each text in the other's view.
   */
  public ItemMyAILearnMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
