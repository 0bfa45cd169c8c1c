/*
 * Reacts to two boolean LiveData streams of the browser page fragment, with the stream chosen by
 * the kind given to the constructor. For kind 0, true switches to editing mode: the web view is
 * hidden, the list section is shown, the attach button and container are hidden, the input field
 * is shown and the keyboard opens. False switches back to browsing mode and closes the keyboard.
 * Any other kind shows or hides the web view divider and then asks the fragment to recompute chat
 * visibility.
 */
package ui.aibrowser;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import app.ui.binding.InputBarBinding;
import app.ui.binding.InputBinding;
import app.ui.binding.WebViewBinding;
import text.KeyboardUtils;

public final class BrowserStateObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 is the edit-mode toggle, and any other value is the
     * divider toggle.
     */
    public final int kind;
    public final AIBrowserPageFragment fragment;

    public BrowserStateObserver(AIBrowserPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        int i2 = View.VISIBLE;
        AIBrowserPageFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Kind 0 needs a non-null Boolean and a set fragment binding with its list and
                // content sections, since all of them are dereferenced without checks.
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    View root = ((WebViewBinding) fragment.binding.contentSection).topLayout;
                    root.setVisibility(View.GONE);
                    View root2 = (LinearLayout) ((InputBinding) fragment.binding.listSection).root;
                    root2.setVisibility(View.VISIBLE);
                    // Each ConstraintSet is cloned from the layout it is later applied to, so only
                    // the visibilities named here change.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(fragment.binding.middleLayout);
                    constraintSet.setVisibility(fragment.binding.attachButton.getId(), View.GONE);
                    constraintSet.applyTo(fragment.binding.middleLayout);
                    ConstraintSet constraintSet2 = new ConstraintSet();
                    constraintSet2.clone(fragment.binding.bottomLayout);
                    constraintSet2.setVisibility(((ConstraintLayout) fragment.binding.container).getId(), View.GONE);
                    constraintSet2.setVisibility(fragment.binding.inputField.getId(), View.VISIBLE);
                    constraintSet2.applyTo(fragment.binding.bottomLayout);
                    // The delayed transition on the middle layout is started after the constraint
                    // sets are applied, and before the keyboard call.
                    TransitionManager.beginDelayedTransition(fragment.binding.middleLayout, null);
                    EditText editText = fragment.binding.inputField;
                    KeyboardUtils.showKeyboard(editText);
                    return;
                }
                // False restores browsing: every visibility set in the true branch is inverted and
                // the keyboard is hidden instead of shown.
                View root3 = ((WebViewBinding) fragment.binding.contentSection).topLayout;
                root3.setVisibility(View.VISIBLE);
                View root4 = (LinearLayout) ((InputBinding) fragment.binding.listSection).root;
                root4.setVisibility(View.GONE);
                ConstraintSet constraintSet3 = new ConstraintSet();
                constraintSet3.clone(fragment.binding.middleLayout);
                constraintSet3.setVisibility(fragment.binding.attachButton.getId(), View.VISIBLE);
                constraintSet3.applyTo(fragment.binding.middleLayout);
                ConstraintSet constraintSet4 = new ConstraintSet();
                constraintSet4.clone(fragment.binding.bottomLayout);
                constraintSet4.setVisibility(((ConstraintLayout) fragment.binding.container).getId(), View.VISIBLE);
                constraintSet4.setVisibility(fragment.binding.inputField.getId(), View.GONE);
                constraintSet4.applyTo(fragment.binding.bottomLayout);
                TransitionManager.beginDelayedTransition(fragment.binding.middleLayout, null);
                EditText editText2 = fragment.binding.inputField;
                KeyboardUtils.hideKeyboard(editText2);
                return;
            default:
                // Unlike kind 0, this branch tolerates a null binding or content section, and it
                // still calls updateChatVisibility in that case.
                Boolean bool2 = (Boolean) obj;
                InputBarBinding inputBarBinding = fragment.binding;
                if (inputBarBinding != null) {
                    WebViewBinding webViewBinding = (WebViewBinding) inputBarBinding.contentSection;
                    if (webViewBinding != null) {
                        View view = webViewBinding.dividerView;
                        // i2 starts as VISIBLE, so true shows the divider and false sets it to
                        // GONE.
                        if (!bool2.booleanValue()) {
                            i2 = View.GONE;
                        }
                        view.setVisibility(i2);
                    }
                }
                fragment.updateChatVisibility();
                return;
        }
    }
}
