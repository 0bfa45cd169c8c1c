/*
 * Holds direct references to the views of the My AI learn-more screen, so the fragment can reach
 * them without repeated lookups. There is no inflate or bind method. The caller inflates the
 * layout, finds each view and passes all seven to the constructor, and getRoot returns the same
 * ConstraintLayout that was given as root.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding for layout/fragment_my_a_i_learn_more.xml: MyAILearnMoreFragment inflates the layout and
 * looks up the views itself.
 */
public final class FragmentMyAILearnMoreBinding implements ViewBinding {
  /**
   * This field is public, unlike the private rootView of the other bindings here, so callers can
   * read it directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MyAIButton btnCreateMyAI;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ImageView ivBtnGoBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final TextView tvHeader;

  public FragmentMyAILearnMoreBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnCreateMyAI,
      @NonNull ConstraintLayout clAppBar, @NonNull ImageView ivBtnGoBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvGuide,
      @NonNull TextView tvHeader) {
    this.root = root;
    this.btnCreateMyAI = btnCreateMyAI;
    this.clAppBar = clAppBar;
    this.ivBtnGoBack = ivBtnGoBack;
    this.nestedScrollView = nestedScrollView;
    this.rvGuide = rvGuide;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
