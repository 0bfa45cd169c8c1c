package ui.aibrowser;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {

    public final AIBrowserPageFragment fragment;

    public UrlEditorActionListener(AIBrowserPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AIBrowserPageFragment fragment = this.fragment;
        // Other editor actions return false, so the default handling for them still runs.
        if (i != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        CharSequence text = textView.getText();
        String string = text != null ? StringsKt.trim(text.toString()).toString() : null;
        if (string == null) {
            string = "";
        }
        if (!StringsKt.startsWith(string, "https://", true) && !StringsKt.startsWith(string, "http://", true)) {
            string = "https://".concat(string);
        }
        if (Patterns.WEB_URL.matcher(string).matches()) {
            fragment.getViewModel().updateUrl(string);
        }
        // Returns true for Go even when the text is rejected; rejected input leaves the current
        // URL unchanged.
        return true;
    }
}
