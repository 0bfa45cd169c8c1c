/*
 * Sizes a bottom sheet dialog to the screen height minus system bars when it shows, then expands
 * it the way ExpandOnShowListener does. The height comes from the fragment's activity display. On
 * Android R and later, the navigation bar and cutout insets are subtracted.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import plus.adaptive.goatchat.R

class FullHeightOnShowListener(private val fragment: FullBottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
            val sheet = this
            // Reassigning the same params object makes the view lay itself out again with the new
            // height.
            sheet.layoutParams = sheet.layoutParams.also {
                val displayMetrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fragment.activity?.display?.getRealMetrics(displayMetrics)
                } else {
                    @Suppress("DEPRECATION")
                    fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                }

                var height = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fragment.activity?.window?.decorView?.rootWindowInsets?.let {
                        val insets = it.getInsetsIgnoringVisibility(
                            WindowInsets.Type.navigationBars()
                                    or WindowInsets.Type.displayCutout()
                        )
                        // Example: a 2400 px display with a 48 px bottom bar and an 80 px top
                        // cutout gives a 2272 px sheet. Before R, nothing is subtracted.
                        height = insets.bottom + insets.top
                    }
                }
                it.height = displayMetrics.heightPixels - height
            }
            BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
