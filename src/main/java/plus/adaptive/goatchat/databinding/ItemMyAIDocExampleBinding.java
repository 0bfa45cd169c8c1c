/*
 * Wraps an example card whose root is the CardView itself, reached through getRoot, with its text
 * view in tvExample.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/item_my_a_i_doc_example.xml: an example card of the My AI documents screen
 * (ui.myai.docs.ExampleAdapter, which inflates the layout and looks up the text itself).
 */
public final class ItemMyAIDocExampleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvExample;

  public ItemMyAIDocExampleBinding(@NonNull CardView rootView, @NonNull TextView tvExample) {
    this.rootView = rootView;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
