/*
 * JvmName makes Java callers see these functions as static methods of ViewExtensions, with the
 * receiver passed as the first argument.
 */
@file:JvmName("ViewExtensions")

package app.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * View helpers the screens call as app.text extensions.
 */

/** Runs [action] on each click of this view, through ClickBinder like the Java screens. */
fun View.onClick(action: () -> Unit) {
    // The wrapping lambda returns Unit, so it fits ClickBinder's Function0 parameter.
    ClickBinder.bind(this) { action() }
}

/** Calls [action] with the new text after each change of this field. */
fun EditText.addAfterTextChanged(action: (Editable?) -> Unit) {
    // Each call adds another watcher instead of replacing one, so calling this twice runs both
    // actions on every change.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    })
}
