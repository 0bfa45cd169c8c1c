/*
 * Holds the views of an AI search message: the category, loading and result lists, an error
 * container with its text, and a close label. The caller finds these under the ConstraintLayout
 * root and passes them to the constructor. The binding only keeps the references, so which list is
 * shown and when is up to the code that uses it.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_g_c_msg_a_i_search.xml (app.chat.ui.ChatAdapter, which inflates the layout
 * and looks up the views itself).
 */
public final class ItemGCMsgAISearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvLoading;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvError;

  /**
   * rvCategories, rvLoading and rvResult share a type, so their argument order must match the
   * parameters.
   */
  public ItemGCMsgAISearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clError, @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvLoading, @NonNull RecyclerView rvResult, @NonNull TextView tvBtnClose, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.clError = clError;
    this.rvCategories = rvCategories;
    this.rvLoading = rvLoading;
    this.rvResult = rvResult;
    this.tvBtnClose = tvBtnClose;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
