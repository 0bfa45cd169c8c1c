/*
 * A ProgressBar that forces indeterminate mode at construction and lets its owner recolour the
 * spinner.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner of the app's buttons and lists; the owner gives it the colour of the text
 * it stands in for.
 */
public final class GCProgressBar extends ProgressBar {

    public GCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * The single colour is wrapped in a ColorStateList, so every view state gets the same tint.
     */
    public final void setTintColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
