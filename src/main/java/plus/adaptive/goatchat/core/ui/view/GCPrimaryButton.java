/*
 * A MaterialButton subclass with no added behaviour. Only its XML-inflation constructor exists, so
 * its look comes from the layout's attributes and theme.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The app's primary action button (Material button in the app theme's primary style).
 */
public final class GCPrimaryButton extends MaterialButton {
    public GCPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
