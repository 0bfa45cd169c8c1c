/*
 * Inflates the empty placeholder row and keeps its root as a plain View, since nothing inside it
 * is looked up.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_placeholder.xml: an empty row for unknown item kinds.
 */
public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  public final View root;

  private PlaceholderBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflated unattached; parent only lends layout params, and attaching the row is left to the
    // caller.
    return new PlaceholderBinding(inflater.inflate(R.layout.item_placeholder, parent, false));
  }
}
