/*
 * Holds the eight views of a goat's text message row as public final fields. Nothing here looks
 * them up or checks them, so whatever the caller passes is stored as is.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_g_c_msg_goat_txt.xml (a goat's text message), looked up by
 * GoatMessageAdapter, which builds this with its constructor.
 */
public final class ItemGCMsgGoatTxtBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout messageLayout;
  public final CardView cvIvGoat;
  public final ImageView likeButton;
  public final ImageView moreButton;
  public final ImageView goatImage;
  public final LinearLayout actionRow;
  public final TextView messageText;

  /**
   * Each argument lands in a field named for its role rather than its id. For example, clMessage
   * becomes messageLayout, ivBtnLike becomes likeButton, llActionBtns becomes actionRow and
   * tvMessage becomes messageText.
   */
  public ItemGCMsgGoatTxtBinding(ConstraintLayout root, ConstraintLayout clMessage, CardView cvIvGoat, ImageView ivBtnLike,
      ImageView ivBtnMore, ImageView ivGoat, LinearLayout llActionBtns, TextView tvMessage) {
    this.root = root;
    this.messageLayout = clMessage;
    this.cvIvGoat = cvIvGoat;
    this.likeButton = ivBtnLike;
    this.moreButton = ivBtnMore;
    this.goatImage = ivGoat;
    this.actionRow = llActionBtns;
    this.messageText = tvMessage;
  }
}
