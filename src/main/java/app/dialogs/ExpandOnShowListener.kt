/*
 * Forces a bottom sheet dialog fully open as soon as it shows. It reaches the dialog's standard
 * sheet container and sets that container's behavior.
 */
package app.dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import plus.adaptive.goatchat.R

class ExpandOnShowListener: DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            BottomSheetBehavior.from(this).apply {
                // With skipCollapsed, hiding the sheet also bypasses the collapsed state.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
