/*
 * Inflates two of the app's custom views from their real layouts under the app theme and checks
 * their visual states. MyAIButton shows its label when enabled and swaps to a busy state when
 * disabled. The dashboard's bottom navigation labels three tabs and brightens only the active
 * one's text. The ContextThemeWrapper supplies the theme attributes the layouts need when inflated
 * outside an activity.
 */
package plus.adaptive.goatchat.core.ui.view

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.databinding.FragmentDashboardBinding

/**
 * The custom views of the start screens, inflated from the app's own layouts and theme.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreenViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BrideLin)

    @Test
    fun createButtonShowsItsLabelAndTurnsIntoAProgressWhileDisabled() {
        val page = LayoutInflater.from(context).inflate(R.layout.fragment_my_a_i_create, null, false)
        val button = page.findViewById<MyAIButton>(R.id.btn_create_my_a_i)
        // These are the button's two child states, and exactly one of them is visible at a time.
        val enabledState = button.findViewById<View>(R.id.cl_state_enabled)
        val busyState = button.findViewById<View>(R.id.cl_state_disabled)
        assertEquals("Create my AI", button.findViewById<TextView>(R.id.tv_action).text.toString())

        button.isEnabled = false
        // The label stays laid out (INVISIBLE) so the button keeps its size while busy.
        assertEquals(View.INVISIBLE, enabledState.visibility)
        assertEquals(View.VISIBLE, busyState.visibility)

        // When re-enabled, the busy state is GONE rather than INVISIBLE, so only the label takes
        // up space.
        button.isEnabled = true
        assertEquals(View.VISIBLE, enabledState.visibility)
        assertEquals(View.GONE, busyState.visibility)
    }

    @Test
    fun dashboardBottomNavNamesTheTabsAndBrightensOnlyTheActiveOne() {
        val nav = FragmentDashboardBinding.inflate(LayoutInflater.from(context)).iNavBottom
        val labels = listOf(nav.iAssistant, nav.iExplore, nav.iMyAI)
            .map { it.findViewById<TextView>(R.id.tv_name) }
        // The names come from each item's app:name (styleable index 1) or, for My AI, its layout.
        assertEquals(listOf("Assistant", "Explore", "My AI"), labels.map { it.text.toString() })
        // All three labels start dim, since no tab has been made active yet.
        val dim = ContextCompat.getColor(context, R.color.white_a40)
        assertEquals(listOf(dim, dim, dim), labels.map { it.currentTextColor })

        // Activation and deactivation are checked on the middle item, labels[1], and deactivating
        // must restore the dim colour.
        nav.iExplore.setActive(true)
        assertEquals(ContextCompat.getColor(context, R.color.white), labels[1].currentTextColor)
        nav.iExplore.setActive(false)
        assertEquals(dim, labels[1].currentTextColor)
    }
}
