package app.assistant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MainLooper
import repository.StubBackend

/** The dashboard's first tab against the stub: the assistant's prompts head the screen. */
@RunWith(RobolectricTestRunner::class)
class AIAssistantFragmentTest {
    // Signs a stub user in (token in the app's Preferences) and points the app's clients at the stub.
    private val backend = StubBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun showsTheAssistantsPromptIdeas() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AIAssistantFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.binding!!.rvDashboard
        MainLooper.runUntil {
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            list.layout(0, 0, 1080, 1920)
            "Write a short email asking for a day off" in texts(list)
        }
        assertTrue(texts(list).toString(), "Type a question or pick a prompt idea." in texts(list))
    }

    private fun texts(view: View): List<String> =
        when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
}
