/*
 * Wraps one caller-supplied LinearLayout as root; the class inflates nothing and checks nothing.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SingleLayoutBinding {

    @NonNull
    public final LinearLayout root;

    // The int argument is not stored.
    public SingleLayoutBinding(@NonNull LinearLayout rootView, int variant) {
        this.root = rootView;
    }

}
