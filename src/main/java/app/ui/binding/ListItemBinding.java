/*
 * Groups three nested bindings (a DateBinding, a FileUploadGuideBinding and an ErrorViewBindings)
 * with two images and a label for one list item. The constructor copies each argument into the
 * final field in the same order.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemBinding {
    public final DateBinding leadingSlot;
    public final FileUploadGuideBinding bodySlot;
    public final ErrorViewBindings trailingSlot;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TextView labelText;

    public ListItemBinding(DateBinding dateBinding, FileUploadGuideBinding fileUploadGuideBinding, ErrorViewBindings errorViewBindings, ImageView imageView, ImageView imageView2, TextView textView) {
        this.leadingSlot = dateBinding;
        this.bodySlot = fileUploadGuideBinding;
        this.trailingSlot = errorViewBindings;
        this.iconImage = imageView;
        this.badgeImage = imageView2;
        this.labelText = textView;
    }
}
