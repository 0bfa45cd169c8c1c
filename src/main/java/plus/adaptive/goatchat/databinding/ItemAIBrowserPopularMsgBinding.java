/*
 * Holds the root, a browser image, a favicon and the message text of one popular message row. The
 * caller finds these views and passes them in, and getRoot returns the root unchanged.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_a_i_browser_popular_msg.xml: one popular message of the AI browser page
 * (ui.aibrowser.PopularMessageAdapter, which inflates the layout itself).
 */
public final class ItemAIBrowserPopularMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivBrowser;
  @NonNull
  public final ImageView ivFavIcon;
  @NonNull
  public final TextView tvMessage;

  /**
   * ivBrowser and ivFavIcon are both ImageViews, so passing them in the wrong order compiles but
   * swaps the two images.
   */
  public ItemAIBrowserPopularMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrowser,
      @NonNull ImageView ivFavIcon, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBrowser = ivBrowser;
    this.ivFavIcon = ivFavIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
