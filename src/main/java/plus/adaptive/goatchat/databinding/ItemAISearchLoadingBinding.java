/*
 * Wraps a loading row whose root is itself a ShimmerFrameLayout and has no bound children. getRoot
 * returns that root with its own type, so shimmer methods need no cast.
 */
package plus.adaptive.goatchat.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for layout/item_a_i_search_loading.xml: a shimmer placeholder row of the AI search
 * results (app.search.LoadingAdapter, which inflates the layout itself).
 */
public final class ItemAISearchLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public ItemAISearchLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
