/*
 * Rewrites a GCEditText's text after each edit according to the field's input type, and writes
 * back only when the result differs from what is there. Every edit first resets the container
 * background and clears and hides the error label. Types 5 and 7 reduce the text to an @-prefixed
 * handle, and type 6 reduces it to space-separated lowercase #tags. Other types either truncate to
 * maxLength or remove the last ClickableSpan found around the final word. Because setText fires
 * this watcher again, each rewrite must produce text that the next pass maps to itself.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;

import viewbinding.EditTextBinding;


public final class InputFormatWatcher implements TextWatcher {
    public final GCEditText gcEditText;

    /**
     * Character cap for the other input types; -1 disables it.
     */
    public final int maxLength;

    public InputFormatWatcher(GCEditText gCEditText, int i) {
        this.gcEditText = gCEditText;
        this.maxLength = i;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        GCEditText gCEditText = this.gcEditText;
        // Runs on every change, so an error shown earlier disappears as soon as the user edits.
        EditTextBinding editTextBinding = gCEditText.binding;
        ((LinearLayout) editTextBinding.container).setBackgroundResource(R.drawable.bg_g_c_edit_text_default);
        ((TextView) editTextBinding.errorView).setText("");
        TextView textView = (TextView) editTextBinding.errorView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvError");
        textView.setVisibility(View.GONE);
        int inputType = gCEditText.inputType;
        // Later set to 0 when the Instagram username is empty, so no '@' is added.
        int i = 1;
        // Type 5 keeps an @handle, 6 lowercase #tags, 7 an Instagram @handle; other types only apply the length limit.
        if (inputType == 5) {
            String text = String.valueOf(editable);
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            // The '@' is stripped along with every other symbol and then added back, so the result
            // is stable: "a b!" becomes "@ab", and "@ab" maps to itself, which ends the cycle that
            // setText starts.
            String handle = pattern.matcher(text).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(handle, "nativePattern.matcher(in…).replaceAll(replacement)");
            if (handle.length() > 0) {
                handle = "@" + handle;
            }
            // Without this check, each setText would trigger another pass that writes again,
            // without end.
            if (!Intrinsics.areEqual(text, handle)) {
                ((EditText) editTextBinding.editText).setText(handle);
                EditText editText = (EditText) editTextBinding.editText;
                // setText resets the selection, so the caret is moved to the end of the new text.
                editText.setSelection(editText.getText().length());
                return;
            }
            return;
        }
        if (inputType != 6) {
            if (inputType != 7) {
                String text = String.valueOf(editable);
                int maxLength = this.maxLength;
                // Within the cap, or with no cap, the text itself is left alone and only a
                // ClickableSpan near its end may be removed.
                if (maxLength == -1 || text.length() <= maxLength) {
                    // Both bounds start at the last index, not the length. start then walks back
                    // to the first letter of the last word: for "hi there" it goes from 7 to 3.
                    int start = StringsKt.getLastIndex(text);
                    int end = StringsKt.getLastIndex(text);
                    // Move back to the start of the last word.
                    while (start > 0 && !CharsKt.isWhitespace(text.charAt(start - 1))) {
                        start--;
                    }
                    Object[] spans = ((EditText) editTextBinding.editText).getEditableText().getSpans(start, end, ClickableSpan.class);
                    Intrinsics.checkNotNullExpressionValue(spans, "binding.editText.editabl…lickableSpan::class.java)");
                    // Only the last entry of the returned array is removed, one per edit, and no
                    // truncation runs on this path.
                    ClickableSpan clickableSpan = (ClickableSpan) (spans.length == 0 ? null : spans[spans.length - 1]);
                    if (clickableSpan != null) {
                        ((EditText) editTextBinding.editText).getEditableText().removeSpan(clickableSpan);
                        return;
                    }
                    return;
                }
                // Over the cap, the text is cut to its first maxLength characters. With a cap of
                // 5, "abcdefg" becomes "abcde", and the pass that setText triggers is then within
                // the cap.
                String truncated = text.substring(0, maxLength);
                Intrinsics.checkNotNullExpressionValue(truncated, "this as java.lang.String…ing(startIndex, endIndex)");
                ((EditText) editTextBinding.editText).setText(truncated);
                EditText editText2 = (EditText) editTextBinding.editText;
                editText2.setSelection(editText2.getText().length());
                return;
            }
            String text = String.valueOf(editable);
            String handle;
            // The domains are tried in this order, case-sensitively, and the first one found wins.
            // 14, 12 and 11 are the lengths of the matched prefixes, so handle begins just after
            // the slash.
            if (StringsKt.contains(text, "instagram.com/", false)) {
                handle = text.substring(StringsKt.indexOf(text, "instagram.com/", 0, false) + 14);
                Intrinsics.checkNotNullExpressionValue(handle, "this as java.lang.String).substring(startIndex)");
            } else if (StringsKt.contains(text, "instagr.com/", false)) {
                handle = text.substring(StringsKt.indexOf(text, "instagr.com/", 0, false) + 12);
                Intrinsics.checkNotNullExpressionValue(handle, "this as java.lang.String).substring(startIndex)");
            } else if (StringsKt.contains(text, "instagr.am/", false)) {
                handle = text.substring(StringsKt.indexOf(text, "instagr.am/", 0, false) + 11);
                Intrinsics.checkNotNullExpressionValue(handle, "this as java.lang.String).substring(startIndex)");
            } else {
                // Text with no known domain is used as is, including an already formatted "@name".
                handle = text;
            }
            // Cut the handle at the first '/' or '?'.
            int length = handle.length();
            int cutIndex = 0;
            while (true) {
                if (cutIndex >= length) {
                    // -1 means neither '/' nor '?' occurs, so the handle is kept whole.
                    cutIndex = -1;
                    break;
                }
                char charAt = handle.charAt(cutIndex);
                if (charAt == '/' || charAt == '?') {
                    break;
                }
                cutIndex++;
            }
            if (cutIndex != -1) {
                handle = handle.substring(0, cutIndex);
                Intrinsics.checkNotNullExpressionValue(handle, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9._]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            // Unlike type 5, dots are kept. Text after instagram.com/ such as "some.user/?x" is
            // cut to "some.user" at the '/', and the result becomes "@some.user".
            String username = pattern.matcher(handle).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(username, "nativePattern.matcher(in…).replaceAll(replacement)");
            if (!(username.length() > 0)) {
                i = 0;
            }
            if (i != 0) {
                username = "@".concat(username);
            }
            if (!Intrinsics.areEqual(text, username)) {
                ((EditText) editTextBinding.editText).setText(username);
                EditText editText3 = (EditText) editTextBinding.editText;
                editText3.setSelection(editText3.getText().length());
                return;
            }
            return;
        }
        String text = String.valueOf(editable);
        // Applied after lowercasing with Locale.ROOT, so letters survive as lowercase while '#',
        // punctuation and other characters are removed; whitespace stays to separate tags.
        Pattern pattern = Pattern.compile("[^a-z0-9_\\s]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        Locale locale = Locale.ROOT;
        String lowerCase = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String cleaned = pattern.matcher(lowerCase).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in…).replaceAll(replacement)");
        // A trailing whitespace character is remembered and restored as one space after the join.
        // Without this, the space just typed would vanish and the user could not begin another
        // tag.
        boolean endsWithWhitespace = false;
        if (!(cleaned.length() == 0)) {
            endsWithWhitespace = CharsKt.isWhitespace(cleaned.charAt(cleaned.length() - 1));
        }
        String[] tags = GCEditText.WHITESPACE.split(cleaned);
        Intrinsics.checkNotNullExpressionValue(tags, "WHITESPACE.split(newText)");
        // Empty pieces from leading or repeated whitespace are dropped, so the output separates
        // tags by exactly one space.
        ArrayList arrayList = new ArrayList();
        for (String str : tags) {
            Intrinsics.checkNotNullExpressionValue(str, "tag");
            if (str.length() > 0) {
                arrayList.add(str);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(StringsKt.trimStart((String) it.next(), '#'));
        }
        // Limit -1 joins every tag. Trace: "#Foo bar " lowercases and strips to "foo bar ", splits
        // into foo and bar, joins to "#foo #bar", and gets its space back as "#foo #bar ". That
        // text maps to itself on the next pass.
        String joined = CollectionsKt.joinToString(arrayList2, " ", "", "", -1, "...", HashtagPrefixer.INSTANCE);
        if (endsWithWhitespace) {
            joined = joined.concat(" ");
        }
        if (!Intrinsics.areEqual(text, joined)) {
            ((EditText) editTextBinding.editText).setText(joined);
            EditText editText4 = (EditText) editTextBinding.editText;
            editText4.setSelection(editText4.getText().length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
