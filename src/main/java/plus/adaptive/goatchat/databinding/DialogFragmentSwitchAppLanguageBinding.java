/*
 * Pairs the language switch dialog's root ConstraintLayout with its language list. The caller
 * finds both views and passes them to the constructor, which stores them unchecked. getRoot hands
 * back that same root.
 */
package plus.adaptive.goatchat.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/dialog_fragment_switch_app_language.xml (LanguageSwitchDialogFragment, which
 * inflates the layout and looks up the list itself).
 */
public final class DialogFragmentSwitchAppLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  public DialogFragmentSwitchAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
