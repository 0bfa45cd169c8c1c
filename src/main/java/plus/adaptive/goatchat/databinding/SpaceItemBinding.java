/*
 * Inflates the spacer layout, whose root must be a Space, and keeps that Space as the binding's
 * only view.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_space.xml: a blank spacer row.
 */
public final class SpaceItemBinding implements ViewBinding {
  @NonNull
  public final Space root;

  private SpaceItemBinding(@NonNull Space root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return root;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_space, parent, false);
    // Throws ClassCastException if the layout's root is anything but a Space; parent only lends
    // layout params, since attachToRoot is false.
    return new SpaceItemBinding((Space) root);
  }
}
