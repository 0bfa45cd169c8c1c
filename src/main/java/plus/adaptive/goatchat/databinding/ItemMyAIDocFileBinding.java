/*
 * Holds a document row's file name text and delete button with the row's LinearLayout root, which
 * getRoot returns typed so no cast is needed.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_my_a_i_doc_file.xml: a document row of the My AI documents screen
 * (plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsAdapter, which inflates the layout and looks
 * up the views itself).
 */
public final class ItemMyAIDocFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnDelete;

  @NonNull
  public final TextView tvFileName;

  /**
   * Stores its arguments without lookup or checks, so the caller must pass the row's own children,
   * or text and clicks go to views outside the row.
   */
  public ItemMyAIDocFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtnDelete,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivBtnDelete = ivBtnDelete;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
