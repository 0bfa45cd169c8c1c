/*
 * Holds a chapter row's header container, arrow, icon, title text and nested RecyclerView, with
 * the LinearLayout root behind the ViewBinding interface. The constructor only copies its
 * arguments and does no lookup, so the @NonNull markers are not enforced here.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_idea_chapter.xml (ideahub.ChapterAdapter, which inflates the layout and
 * looks up the views itself).
 */
public final class ItemIdeaChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChapterHeader;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChapterIcon;

  /**
   * A list nested inside this row; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvIdeas;

  @NonNull
  public final TextView tvChapterHeader;

  public ItemIdeaChapterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChapterHeader,
      @NonNull ImageView ivArrow, @NonNull ImageView ivChapterIcon, @NonNull RecyclerView rvIdeas,
      @NonNull TextView tvChapterHeader) {
    this.rootView = rootView;
    this.clChapterHeader = clChapterHeader;
    this.ivArrow = ivArrow;
    this.ivChapterIcon = ivChapterIcon;
    this.rvIdeas = rvIdeas;
    this.tvChapterHeader = tvChapterHeader;
  }

  /**
   * The only way to reach the private root; it is typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
