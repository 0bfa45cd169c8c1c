/*
 * Wraps a loading placeholder whose whole layout is one ShimmerFrameLayout. getRoot returns it
 * with that type, so callers can start or stop the shimmer without a cast.
 */
package plus.adaptive.goatchat.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for layout/item_user_interest_load_state.xml: a shimmer placeholder of the interests
 * picker (app.interests.LoadingAdapter, which inflates the layout itself).
 */
public final class ItemUserInterestLoadStateBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public ItemUserInterestLoadStateBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
