/*
 * Three-dot loading indicator that inflates a layout holding three circle views. While the view is
 * attached to a window, a main-thread coroutine gives one dot the main background and the others
 * gray, then moves to the next dot every 333 ms. Detaching cancels that loop.
 */
package plus.adaptive.goatchat.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import plus.adaptive.goatchat.R

class GCHorizontalDottedProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var activeDot: Int = 0
    private var animationJob: Job? = null
    private val dotViews: List<View>
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.g_c_horizontal_dotted_progress_bar, this, false)
        addView(view)
        // Fails at construction, naming the resource, if the layout lacks any of the three circle
        // IDs.
        dotViews = listOf(R.id.v_circle_1, R.id.v_circle_2, R.id.v_circle_3).map { id ->
            view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Every attach starts a new loop, and activeDot is kept between attaches, so the animation
        // resumes from the dot where it stopped.
        animationJob = scope.launch {
            while (true) {
                dotViews[0].setBackgroundResource(
                    if (activeDot == 0) R.drawable.main_circle else R.drawable.gray_circle
                )
                dotViews[1].setBackgroundResource(
                    if (activeDot == 1) R.drawable.main_circle else R.drawable.gray_circle
                )
                dotViews[2].setBackgroundResource(
                    if (activeDot == 2) R.drawable.main_circle else R.drawable.gray_circle
                )
                // Cycles 0 → 1 → 2 → 0.
                activeDot = (activeDot + 1) % 3

                delay(333L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Only the job is cancelled, and the SupervisorJob scope stays active, so a later attach
        // can launch a new loop.
        animationJob?.cancel()
        super.onDetachedFromWindow()
    }
}
