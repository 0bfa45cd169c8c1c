/*
 * Passes a GCEditText's inner EditText to KeyboardUtils.hideKeyboard when the Enter key goes down,
 * and consumes that key event.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import text.KeyboardUtils;

import plus.adaptive.goatchat.core.ui.view.GCEditText;

public final class EnterKeyListener implements View.OnKeyListener {
    public final GCEditText gcEditText;

    public EnterKeyListener(GCEditText gCEditText) {
        this.gcEditText = gCEditText;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        GCEditText gCEditText = this.gcEditText;
        Intrinsics.checkNotNullParameter(gCEditText, "this$0");
        // Enter key (66) on key down, except for input type 2.
        if (gCEditText.inputType == 2 || keyEvent.getAction() != 0 || i != 66) {
            // Returning false leaves the event unconsumed, so it is dispatched on as usual; that
            // covers key-up, every other key, and all keys when the input type is 2.
            return false;
        }
        EditText editText = (EditText) gCEditText.binding.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        KeyboardUtils.hideKeyboard(editText);
        // Consumes the Enter press.
        return true;
    }
}
