/*
 * A plain holder of three views. Its fields are final and public, and it makes no null checks.
 */
package viewbinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of GCEditText's layout (view_g_c_edit_text.xml) as InputFormatWatcher and
 * EnterKeyListener read them: the framed container, the text field and the error line.
 */
public final class EditTextBinding {
    public final LinearLayout container;
    public final EditText editText;
    public final TextView errorView;

    /**
     * Stores the views exactly as given; the caller decides which container, text field and error
     * line belong together.
     */
    public EditTextBinding(LinearLayout container, EditText editText, TextView errorView) {
        this.container = container;
        this.editText = editText;
        this.errorView = errorView;
    }
}
