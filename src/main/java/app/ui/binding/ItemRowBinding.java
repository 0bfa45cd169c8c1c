/*
 * Keeps a nested FileUploadGuideBinding together with an icon ImageView and a label TextView, so
 * one row's views can be reached through a single object.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemRowBinding {
    public final FileUploadGuideBinding leadingSlot;
    public final ImageView iconImage;
    public final TextView labelText;

    public ItemRowBinding(DateBinding dateBinding, FileUploadGuideBinding fileUploadGuideBinding, ErrorViewBindings errorViewBindings, ImageView imageView, TextView textView) {
        this.leadingSlot = fileUploadGuideBinding;
        this.iconImage = imageView;
        this.labelText = textView;
    }
}
