/*
 * Wraps a goat message row with an avatar, a message label and a boost layout. Only inflate builds
 * it. It inflates the layout without attaching it, looks up the three children in nested checks,
 * and either builds the binding through the private constructor or throws naming the id where the
 * lookups stopped. The fields are public and there is no getRoot, so callers read root directly.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_msg_goat_boost.xml: the goat's "boost me" message with its boost
 * button (GoatMessageAdapter).
 */
public final class ItemGCMsgGoatBoostBinding {
  public final ConstraintLayout root;
  public final ImageView goatImage;
  public final TextView llGoatBoostMsg;
  public final LinearLayout boostLayout;

  private ItemGCMsgGoatBoostBinding(ConstraintLayout root, ImageView goatImage, TextView tvGoatBoostMsg, LinearLayout llGoatBoost) {
    this.root = root;
    this.goatImage = goatImage;
    this.llGoatBoostMsg = tvGoatBoostMsg;
    this.boostLayout = llGoatBoost;
  }

  public static ItemGCMsgGoatBoostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_g_c_msg_goat_boost, parent, false);
    // id is updated before each lookup so the exception below can name the missing view. For
    // example, with iv_goat and tv_goat_boost_msg present but ll_goat_boost absent, the message
    // names ll_goat_boost.
    int id = R.id.iv_goat;
    ImageView ivGoat = root.findViewById(id);
    if (ivGoat != null) {
      id = R.id.tv_goat_boost_msg;
      TextView tvGoatBoostMsg = root.findViewById(id);
      if (tvGoatBoostMsg != null) {
        id = R.id.ll_goat_boost;
        LinearLayout llGoatBoost = root.findViewById(id);
        if (llGoatBoost != null) {
          return new ItemGCMsgGoatBoostBinding(root, ivGoat, tvGoatBoostMsg, llGoatBoost);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
