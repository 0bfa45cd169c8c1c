/*
 * Holds the views of an assistant chat message whose goat avatar sits beside a text or image body.
 * These are two content containers, two card views, a row of explore, like and more buttons, a
 * paged image list with its index label, and a zoom button. There is no inflate or bind method:
 * whoever builds the binding looks up the thirteen children under a ConstraintLayout root and
 * passes them to the constructor in one call.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_a_i_asst_msg_goat_img.xml (app.chat.ui.ChatAdapter, which inflates the layout
 * and looks up the views itself).
 */
public final class ItemAIAsstMsgGoatImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final CardView cvIvGoat;

  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final ImageView ivBtnExplore;

  @NonNull
  public final ImageView ivBtnLike;

  @NonNull
  public final ImageView ivBtnMore;

  @NonNull
  public final ImageView ivBtnZoom;

  @NonNull
  public final ImageView ivGoat;

  @NonNull
  public final LinearLayout llActionBtns;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImgIndex;

  @NonNull
  public final TextView tvMessage;

  /**
   * The argument order decides which view lands in which field. Many parameters share a type, so a
   * swapped ImageView or ConstraintLayout argument compiles but wires the wrong view.
   */
  public ItemAIAsstMsgGoatImgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clText, @NonNull CardView cvIvGoat, @NonNull CardView cvMessage, @NonNull ImageView ivBtnExplore, @NonNull ImageView ivBtnLike, @NonNull ImageView ivBtnMore, @NonNull ImageView ivBtnZoom, @NonNull ImageView ivGoat, @NonNull LinearLayout llActionBtns, @NonNull RecyclerView rvImages, @NonNull TextView tvImgIndex, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clText = clText;
    this.cvIvGoat = cvIvGoat;
    this.cvMessage = cvMessage;
    this.ivBtnExplore = ivBtnExplore;
    this.ivBtnLike = ivBtnLike;
    this.ivBtnMore = ivBtnMore;
    this.ivBtnZoom = ivBtnZoom;
    this.ivGoat = ivGoat;
    this.llActionBtns = llActionBtns;
    this.rvImages = rvImages;
    this.tvImgIndex = tvImgIndex;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
