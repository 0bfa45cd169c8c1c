package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

public class ShortBottomSheetDialog extends com.google.android.material.bottomsheet.c {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        o0(plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_BottomSheet_Short);
    }

    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        Dialog dialog = super.l0(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // Expands the sheet when it is shown.
        dialog.setOnShowListener(new ExpandOnShowListener());
        return dialog;
    }
}
