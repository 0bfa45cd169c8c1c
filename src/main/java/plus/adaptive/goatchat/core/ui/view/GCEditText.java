/*
 * Wraps a fixed inner layout and wires it once in the constructor. Attributes are read before the
 * watchers are attached, so the format watcher sees the final inputType from its first event.
 * Screens then use only the wrapper: they pass text as Strings, add after-change listeners and
 * write errors beneath the field.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.input.EnterKeyListener;
import app.ui.input.InputFormatWatcher;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import plus.adaptive.goatchat.R;
import viewbinding.EditTextBinding;

/**
 * The app's text field: an EditText with an error line under it. The My AI bio screen reads and
 * sets its text as a String and shows a message under it with showError; the layout gives the hint
 * with android:hint, and the format with app:gcInputType. InputFormatWatcher keeps each edit in
 * that format and clears the error line; its EnterKeyListener hides the keyboard on Enter.
 */
public final class GCEditText extends LinearLayout {
    /** Splits #tags input (InputFormatWatcher, type 6). */
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    public final EditText editText;
    public final TextView tvError;
    public final EditTextBinding binding;
    /** The format InputFormatWatcher keeps (attribute gcInputType; see attrs.xml). */
    public final int inputType;

    public GCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's children to this view, which is why the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_g_c_edit_text, this, true);
        editText = findViewById(R.id.edit_text);
        tvError = findViewById(R.id.tv_error);
        binding = new EditTextBinding(findViewById(R.id.container), editText, tvError);
        // Index 0 is the hint and index 1 is gcInputType, matching this array's order. Keep the
        // array in ascending id order, because the lookup expects that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, R.attr.gcInputType});
        editText.setHint(typedArray.getText(0));
        // A layout without gcInputType gets 0.
        inputType = typedArray.getInt(1, 0);
        // recycle returns the array to the system pool, and the array is unusable afterwards.
        typedArray.recycle();
        // No length limit (-1).
        editText.addTextChangedListener(new InputFormatWatcher(this, -1));
        // The key listener is set, not added, so it replaces any earlier one on the EditText.
        editText.setOnKeyListener(new EnterKeyListener(this));
    }

    /** The text typed in, never null. */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        // setText runs the text watchers just as typing does, so the format watcher and any added
        // listeners see the new text.
        editText.setText(text);
    }

    /** Called with the text after each edit (the e-mail screen enables its button from it). */
    public void addAfterTextChangedListener(Function1<? super String, Unit> listener) {
        // Each call adds a separate watcher, so two calls give two callbacks per edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s.toString());
            }
        });
    }

    public void showError(String message) {
        tvError.setText(message);
        // The error stays visible until the format watcher clears it on the next edit.
        tvError.setVisibility(VISIBLE);
    }

    /**
     * The field's action (ClickActionListener, action 0): clears the text. No view in the build
     * holds that action yet.
     */
    public void handleActionClick() {
        // Clearing goes through setText, so the watchers and added listeners receive an empty
        // string.
        editText.setText("");
    }
}
