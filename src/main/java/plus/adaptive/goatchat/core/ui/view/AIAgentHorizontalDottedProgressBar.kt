/*
 * Pulsing three-dot loading indicator. It inflates its own layout, and while attached to a window
 * a main-thread coroutine brightens one dot at a time. Detaching cancels that loop, and
 * reattaching starts a new one.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import plus.adaptive.goatchat.R

import plus.adaptive.goatchat.databinding.AIAgentHorizontalDottedProgressBarBinding

import androidx.viewbinding.ViewBindings

class AIAgentHorizontalDottedProgressBar (context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var activeDot = 0
    private var animationJob: Job? = null
    private val binding: AIAgentHorizontalDottedProgressBarBinding
    private val scope: CoroutineScope

    init {
        // Inflating with attachToRoot false and then calling addView returns the inflated child
        // itself, which the binding needs as its root.
        val view = LayoutInflater.from(context).inflate(R.layout.a_i_agent_horizontal_dotted_progress_bar, this, false)
        addView(view)
        // Looks up a required child view and fails the same way a generated view binding does
        fun requireView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = AIAgentHorizontalDottedProgressBarBinding(
            view as LinearLayout,
            requireView(R.id.v_circle_1),
            requireView(R.id.v_circle_2),
            requireView(R.id.v_circle_3)
        )
        // Dispatchers.Main is needed because the loop sets view alpha, which must happen on the UI
        // thread.
        scope = CoroutineScope(Job() + Dispatchers.Main)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach launches a fresh loop. activeDot is kept across detaches, so the pulse
        // resumes from the dot after the last one shown.
        animationJob = scope.launch {
            while (true) {
                (binding.vCircle1 as View).alpha = if (activeDot == 0) 1f else 0.4f
                (binding.vCircle2 as View).alpha = if (activeDot == 1) 1f else 0.4f
                (binding.vCircle3 as View).alpha = if (activeDot == 2) 1f else 0.4f

                // This cycles 0, 1, 2, 0. At step two, the second dot is at full alpha and the
                // others are at 0.4.
                activeDot = (activeDot + 1) % 3
                // With 333 ms per step, a full three-dot cycle takes about one second.
                delay(333L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super ends the infinite loop, so it stops touching views once the view
        // leaves the window.
        animationJob?.cancel()
        super.onDetachedFromWindow()
    }
}
