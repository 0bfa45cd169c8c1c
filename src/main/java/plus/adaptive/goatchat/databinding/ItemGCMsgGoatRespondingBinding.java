/*
 * Wraps a row whose only bound child is the goat avatar. bind finds iv_goat under the given view,
 * throws naming that id when it is absent, and otherwise builds the binding through the private
 * constructor.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_msg_goat_responding.xml: the goat's "typing" row
 * (GoatMessageAdapter).
 */
public final class ItemGCMsgGoatRespondingBinding {
  private final ConstraintLayout rootView;
  public final ImageView goatImage;

  private ItemGCMsgGoatRespondingBinding(ConstraintLayout rootView, ImageView goatImage) {
    this.rootView = rootView;
    this.goatImage = goatImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGCMsgGoatRespondingBinding bind(View view) {
    ImageView ivGoat = view.findViewById(R.id.iv_goat);
    if (ivGoat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_goat)));
    }
    // The cast runs after the lookup, so a view that contains iv_goat but is not a
    // ConstraintLayout still fails here.
    return new ItemGCMsgGoatRespondingBinding((ConstraintLayout) view, ivGoat);
  }
}
