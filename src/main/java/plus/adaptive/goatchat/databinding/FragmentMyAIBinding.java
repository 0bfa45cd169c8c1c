/*
 * Binds the My AI tab, whose layout's root view is the fragment container itself. The inflate
 * overloads build the tree and pass it to bind. bind does no id lookup; it casts the root and uses
 * it for both fields, so there are no children to be missing.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_my_a_i.xml: the My AI tab (MyAiFragment), one
 * container that is the root itself.
 */
public final class FragmentMyAIBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fcvMyAI;

  public FragmentMyAIBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fcvMyAI) {
    this.rootView = rootView;
    this.fcvMyAI = fcvMyAI;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_a_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAIBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null root fails with a message naming rootView instead of
    // failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed twice, so fcvMyAI and getRoot() always return one instance. A root
    // of any other type throws ClassCastException here.
    return new FragmentMyAIBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
  }
}
