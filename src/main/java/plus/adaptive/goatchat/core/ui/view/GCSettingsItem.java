/*
 * A vertical LinearLayout that builds its own subtitle TextView in the constructor and lets code
 * replace its text.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings list (the assistant info's "clear chats" item) that shows a subtitle set
 * from code.
 */
public class GCSettingsItem extends LinearLayout {
    private final TextView subtitleView;

    public GCSettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Created in code, so the subtitle needs no id in the layout and is reached only through
        // this field.
        subtitleView = new TextView(context);
        addView(subtitleView);
    }

    public final void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
