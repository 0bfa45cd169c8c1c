/*
 * Wraps a single ImageView that is both the root and the only view of the item.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_a_i_asst_msg_goat_img_image.xml : one page of an assistant's image message
 * (app.chat.ui.ChatAdapter); the ImageView is the whole item.
 */
public final class ItemAIAsstMsgGoatImgImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public ItemAIAsstMsgGoatImgImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemAIAsstMsgGoatImgImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Inflating with parent but not attaching gives the ImageView layout params for that parent
    // and leaves adding it to whoever holds the binding. The cast throws unless the layout's root
    // is an ImageView.
    return new ItemAIAsstMsgGoatImgImageBinding((ImageView) inflater.inflate(R.layout.item_a_i_asst_msg_goat_img_image, parent, false));
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
