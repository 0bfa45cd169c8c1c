/*
 * Pairs an image pager page's root with the ImageView it shows. The constructor stores both
 * without any lookup or null check, so the caller decides which views these are.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout/item_goat_message_image.xml (one page of GoatMessageImagesDialog's image pager), looked up
 * by its ImageGalleryAdapter, which builds this with its constructor.
 */
public final class ItemGoatMessageImageBinding {
  public final ConstraintLayout root;
  public final ImageView imageView;

  public ItemGoatMessageImageBinding(ConstraintLayout root, ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }
}
