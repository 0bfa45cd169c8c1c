/*
 * Walks the create flow on the stub, from the My AI tab to the tone step. The dashboard opens on
 * the app's graph, and the My AI page is found nested in the fragment tree and tapped to open the
 * bio step. There a name, a nickname and an avatar URL are filled before continue is pressed. On
 * the tone step the test checks the createFlow argument and the title, lays the settings list out
 * by hand so its rows exist, switches one tone on and moves another's slider. It then presses
 * continue and polls the view model's result for the saved My AI.
 */
package plus.adaptive.goatchat.ui.myai.edit.tone

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.slider.Slider
import goat.list.MyAIFragment
import tone.EditMyAIToneOfVoiceFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import plus.adaptive.goatchat.ui.myai.edit.bio.EditMyAIBioFragment
import repository.MainLooper
import repository.StubBackend

/** The My AI tone-of-voice step against the stub: reached from the bio step's create, it saves the chosen tones. */
@RunWith(RobolectricTestRunner::class)
class EditMyAIToneOfVoiceFragmentTest {

    /**
     * Depth-first search through child fragment managers. It returns the first fragment of the
     * type at any depth, in the order the managers list them, and null when none matches,
     * including for a parent with no children.
     */
    private fun <F : Fragment> find(parent: Fragment, type: Class<F>): F? {
        for (child in parent.childFragmentManager.fragments) {
            if (type.isInstance(child)) return type.cast(child)
            // Searches the child's own subtree before moving on to the next sibling.
            find(child, type)?.let { return it }
        }
        return null
    }

    @Test
    fun theBioStepsCreateOpensTheToneStepWhichSavesTheChosenTones() {
        // Closed in the finally block even when a step fails.
        val backend = StubBackend()
        try {
            // The dashboard on the My AI tab with the app's navigation graph, as MainActivity opens it.
            DashboardFragment.notificationPromptShown = true
            DashboardFragment.paywallShown = true
            val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
                .putExtra("extra_initial_tab", DashboardTab.MY_AI)
            val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
            controller.get().setTheme(R.style.Theme_BrideLin)
            val activity = controller.setup().get()
            val navHost = NavHostFragment.create(R.xml.nav_graph)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()

            var createPage: MyAIFragment? = null
            MainLooper.runUntil {
                // The My AI page sits inside the dashboard's nested fragments, so it is searched
                // for again on each poll until its binding exists.
                createPage = find(navHost, MyAIFragment::class.java)
                createPage?.binding != null
            }
            createPage!!.binding!!.container.performClick()
            var bio: EditMyAIBioFragment? = null
            MainLooper.runUntil {
                // Only a bio fragment whose view is created counts; one that is added but not yet
                // bound would fail the field access below.
                bio = navHost.childFragmentManager.fragments.firstOrNull { it is EditMyAIBioFragment && it.binding != null } as EditMyAIBioFragment?
                bio != null
            }
            // Set directly on the view model rather than through an image picker.
            bio!!.getViewModel().avatarUrl.value = "https://example.org/avatar.png"
            bio!!.binding.etName.setText("Tone Goat")
            // The modulo keeps the suffix below 1,000,000,000, so at most nine digits follow
            // "tone"; for example, 1234567890123 % 1_000_000_000 = 567890123.
            bio!!.binding.etNickname.setText("tone" + System.nanoTime() % 1_000_000_000)
            bio!!.binding.btnContinue.performClick()

            MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.editMyAIToneOfVoiceFragment }
            var tone: EditMyAIToneOfVoiceFragment? = null
            MainLooper.runUntil {
                tone = navHost.childFragmentManager.fragments.firstOrNull { it is EditMyAIToneOfVoiceFragment && it.binding != null } as EditMyAIToneOfVoiceFragment?
                tone != null
            }
            val binding = tone!!.binding!!
            // args is read through its value and cast to the generated args class; createFlow must
            // be true, as the bio step opened the tone step.
            assertTrue((tone!!.args.value as EditMyAIToneOfVoiceFragmentArgs).createFlow)
            MainLooper.runUntil { binding.tvAppBarTitle.text.toString() == "Tone Goat" }

            // One row per stub tone (stubs/seed.json characters), none switched on for a new My AI.
            val rows = binding.rvSettings
            MainLooper.runUntil {
                // Each poll measures the list and lays it out at 1080 by 1920 so its adapter binds
                // rows as children; the poll ends when three rows exist.
                rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
                rows.childCount == 3
            }
            val titles = (0 until 3).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
            assertEquals(listOf("Formality", "Humor", "Answer length"), titles)
            // No switch may be on before any tap.
            assertTrue((0 until 3).none { rows.getChildAt(it).findViewById<SwitchCompat>(R.id.m_switch).isChecked })

            // Formality switched on at its middle tune; the length slider moved to its last tune switches it on.
            rows.getChildAt(0).findViewById<SwitchCompat>(R.id.m_switch).performClick()
            // Sets the slider value without a touch; the row is expected to react by checking its
            // switch and showing the tune title.
            rows.getChildAt(2).findViewById<Slider>(R.id.m_slider).value = 2f
            assertTrue(rows.getChildAt(2).findViewById<SwitchCompat>(R.id.m_switch).isChecked)
            // Tune index 2 of the length tone is titled Detailed.
            assertEquals("Detailed", rows.getChildAt(2).findViewById<TextView>(R.id.tv_tune_title).text.toString())
            binding.btnContinue.performClick()

            var saved: UserGoat? = null
            // goatResult's content is cast unchecked to Result<UserGoat>; a null value, null
            // content or a failure keeps the poll going. The expected map below then has formality
            // at index 1 and length at index 2, with no humor entry, since its switch stayed off.
            MainLooper.runUntil {
                @Suppress("UNCHECKED_CAST")
                saved = (tone!!.getViewModel().goatResult.value?.content as Result<UserGoat>?)?.getOrNull()
                saved != null
            }
            // The stub answers with the tones it stored on the My AI.
            assertEquals(mapOf("chr-formality" to 1, "chr-length" to 2),
                saved!!.toneOfVoiceSettings!!.associate { it.tone.id to it.index })
        } finally {
            backend.close()
        }
    }
}
