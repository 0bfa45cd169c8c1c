/*
 * Wraps a tag row made of one TextView that is both root and content. getRoot returns it typed as
 * TextView, so callers can set the tag text on it without a cast.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_a_i_search_result_tag.xml: one tag of an AI search result
 * (app.search.ResultAdapter.TagAdapter, which inflates the layout itself).
 */
public final class ItemAISearchResultTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ItemAISearchResultTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
