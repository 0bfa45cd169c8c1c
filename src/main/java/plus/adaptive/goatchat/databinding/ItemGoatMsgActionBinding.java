/*
 * Keeps an action row's root, icon and label together as public final fields. The constructor
 * stores exactly what it is given, so the caller decides which ImageView and TextView these are
 * and that neither is null.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_goat_msg_action.xml (one action row of MessageManagementDialog), looked up
 * by MessageActionAdapter, which builds this with its constructor.
 */
public final class ItemGoatMsgActionBinding {
  public final ConstraintLayout rootView;
  public final ImageView imageView;
  public final TextView textView;

  public ItemGoatMsgActionBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }
}
