/*
 * Holds the views of an assistant text message: the message container and text, the goat avatar in
 * its card, and a row holding the explore, like and more buttons. The constructor is the only way
 * to build it. The caller finds the eight children under the ConstraintLayout root and hands them
 * over, and getRoot returns that root.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_a_i_asst_msg_goat_txt.xml (app.chat.ui.ChatAdapter, which inflates the layout
 * and looks up the views itself).
 */
public final class ItemAIAsstMsgGoatTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final CardView cvIvGoat;

  @NonNull
  public final ImageView ivBtnExplore;

  @NonNull
  public final ImageView ivBtnLike;

  @NonNull
  public final ImageView ivBtnMore;

  @NonNull
  public final ImageView ivGoat;

  @NonNull
  public final LinearLayout llActionBtns;

  @NonNull
  public final TextView tvMessage;

  /**
   * Three ImageView buttons and the avatar share one type, so the argument order is the only thing
   * tying each one to its field.
   */
  public ItemAIAsstMsgGoatTxtBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMessage, @NonNull CardView cvIvGoat, @NonNull ImageView ivBtnExplore, @NonNull ImageView ivBtnLike, @NonNull ImageView ivBtnMore, @NonNull ImageView ivGoat, @NonNull LinearLayout llActionBtns, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.cvIvGoat = cvIvGoat;
    this.ivBtnExplore = ivBtnExplore;
    this.ivBtnLike = ivBtnLike;
    this.ivBtnMore = ivBtnMore;
    this.ivGoat = ivGoat;
    this.llActionBtns = llActionBtns;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
