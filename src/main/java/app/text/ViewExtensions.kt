@file:JvmName("ViewExtensions")

package app.text

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * View helpers the screens call as app.text extensions (written from their callers).
 */

/** Runs [action] on each click of this view, through ClickBinder like the Java screens. */
fun View.onClick(action: () -> Unit) {
    ClickBinder.bind(this) { action() }
}

/** Focuses this view and asks the input method to show the keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Calls [action] with the new text after each change of this field. */
fun EditText.addAfterTextChanged(action: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    })
}
