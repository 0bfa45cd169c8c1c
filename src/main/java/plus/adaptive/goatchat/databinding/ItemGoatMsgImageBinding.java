/*
 * Inflates the single-image layout and wraps it, the inflated ImageView serving as the binding's
 * only view.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_goat_msg_image.xml: one image of a message's image pager (the root is
 * the ImageView).
 */
public final class ItemGoatMsgImageBinding {
  public final ImageView rootView;

  private ItemGoatMsgImageBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  public static ItemGoatMsgImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The cast throws ClassCastException unless the layout's root is an ImageView; false keeps it
    // unattached to parent.
    return new ItemGoatMsgImageBinding((ImageView) inflater.inflate(R.layout.item_goat_msg_image, parent, false));
  }
}
