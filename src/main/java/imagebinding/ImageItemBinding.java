/*
 * Wraps an image page whose layout root is the ImageView itself, so inflate casts the root
 * straight to it and the binding holds only that one view.
 */
package imagebinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_g_c_feed_post_msg_goat_img_image.xml: one page of a goat's image
 * message (ChatMessageAdapter); the ImageView is the whole item.
 */
public final class ImageItemBinding {
    @NonNull
    public final ImageView imageView;

    public ImageItemBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params and the adapter adds the
        // view itself.
        return new ImageItemBinding((ImageView) inflater.inflate(R.layout.item_g_c_feed_post_msg_goat_img_image, parent, false));
    }
}
