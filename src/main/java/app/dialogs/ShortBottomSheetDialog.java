/*
 * Bottom sheet dialog fragment that applies the short bottom sheet theme. Its dialog cancels on an
 * outside touch and gets a new ExpandOnShowListener as its show listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

public class ShortBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_BottomSheet_Short);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new ExpandOnShowListener());
        return dialog;
    }
}
