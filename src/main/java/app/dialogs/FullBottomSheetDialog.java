package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

public class FullBottomSheetDialog extends com.google.android.material.bottomsheet.c {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        o0(plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_BottomSheet_Full);
    }

    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        Dialog dialog = super.l0(savedInstanceState);
        // A touch outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        // The show listener receives this fragment so that it can adjust the sheet's height.
        dialog.setOnShowListener(new FullHeightOnShowListener(this));
        return dialog;
    }
}
