/*
 * Ties the keyboard listener's lifetime to the resumed state: it is added to the view tree in
 * onResume and removed in onPause, so no keyboard callbacks arrive while the screen is paused.
 * Subclasses override the two empty hooks to react.
 */
package app.dialogs;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: while resumed it watches its view's layout (ImeLayoutListener) to
 * tell when the soft keyboard opens or closes, and calls onKeyboardShown / onKeyboardHidden on
 * each change.
 */
public class BaseFragment extends Fragment {
    /**
     * Updated only by ImeLayoutListener on layout changes.
     */
    public boolean keyboardVisible = false;

    /**
     * The same instance is added and removed.
     */
    public final ImeLayoutListener layoutListener = new ImeLayoutListener(this);

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        // getView is null when the fragment has no view; in that case nothing is registered and
        // nothing fires.
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getView();
        // Removal needs the exact object that was added, which the final field guarantees.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /** Called when the keyboard has opened over this screen. */
    public void onKeyboardShown() {
    }

    /** Called when the keyboard has closed. */
    public void onKeyboardHidden() {
    }
}
