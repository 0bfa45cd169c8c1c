/*
 * Groups the root LinearLayout of the idea hub dialog with its close button, chapter list and
 * header, so they travel as one value. Nothing here inflates or searches the layout. The caller
 * supplies every view to the constructor, which stores them without checks, and getRoot returns
 * the root it was given.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/dialog_fragment_idea_hub.xml (IdeaHubFragment, which inflates the layout and
 * looks up the views itself).
 */
public final class DialogFragmentIdeaHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final TextView tvHeader;

  public DialogFragmentIdeaHubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtnClose,
      @NonNull RecyclerView rvChapters, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.rvChapters = rvChapters;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
