/*
 * Header for bottom dialogs, showing a title and a close button. The constructor binds the two
 * required children into a SendMessageBinding, throwing with the id of the first one it cannot
 * find. It then sets the title from the XML text attribute, preferring a string resource over a
 * literal string. setOnCloseClickListener wraps the given listener in CloseClickAction and hands
 * it to ClickBinder for the close button.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.ui.binding.SendMessageBinding;

import app.text.ClickBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import plus.adaptive.goatchat.R;

public final class GCBottomDialogHeader extends LinearLayout {
    public final SendMessageBinding binding;

    public GCBottomDialogHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.g_c_bottom_dialog_header, this, false);
        addView(view);
        // Updated before each lookup, so the exception names whichever child is missing first.
        int missingId = R.id.iv_btn_close;
        ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_close);
        if (ivBtnClose != null) {
            missingId = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
            if (tvHeader != null) {
                binding = new SendMessageBinding((ConstraintLayout) view, ivBtnClose, tvHeader);
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GCBottomDialogHeader);
                String text = array.getString(0);
                // 0 when the attribute is unset or a literal, in which case the raw string,
                // possibly null, is shown.
                int textRes = array.getResourceId(0, 0);
                array.recycle();
                if (textRes == 0) {
                    setText(text);
                } else {
                    tvHeader.setText(textRes);
                }
                // This class does not override setEnabled, so this only sets the LinearLayout's
                // own flag.
                setEnabled(isEnabled());
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setOnCloseClickListener(Function0<Unit> listener) {
        // SendMessageBinding holds the close button as sendIcon and the header text as message.
        ImageView closeButton = binding.sendIcon;
        // A null listener is accepted: CloseClickAction then turns clicks into no-ops.
        ClickBinder.bindClick(closeButton, new CloseClickAction(listener));
    }

    public final void setText(String text) {
        binding.message.setText(text);
    }
}
