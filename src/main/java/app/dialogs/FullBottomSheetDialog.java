/*
 * Bottom sheet dialog fragment that applies the full bottom sheet theme in onCreate. Its dialog
 * closes on an outside touch and, when shown, runs a FullHeightOnShowListener built with this
 * fragment.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

public class FullBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_BottomSheet_Full);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new FullHeightOnShowListener(this));
        return dialog;
    }
}
