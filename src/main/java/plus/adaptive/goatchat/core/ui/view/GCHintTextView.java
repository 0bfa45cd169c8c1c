/*
 * An AppCompatTextView subclass with no added behaviour. Its only constructor takes attributes, so
 * layouts inflate it and code can't build it from a Context alone.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hint line under a My AI edit field (the instructions step looks it up by id; it shows the
 * text the layout gives it).
 */
public final class GCHintTextView extends AppCompatTextView {
    public GCHintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
