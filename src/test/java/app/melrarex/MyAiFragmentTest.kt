package app.melrarex

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import goat.list.GoatSampleAdapter
import goat.list.MyAIFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MainLooper
import stubs.StubServer

/** The My AI tab against the stub: a user without a My AI first sees the create page with the stub's samples. */
@RunWith(RobolectricTestRunner::class)
class MyAiFragmentTest {
    @Test
    fun withoutMyAIShowsTheCreatePage() {
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MyAiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        var intro: MyAIFragment? = null
        MainLooper.runUntil {
            intro = tab.childFragmentManager.findFragmentByTag(MyAIFragment::class.java.simpleName) as MyAIFragment?
            intro?.binding != null
        }
        val samples = (intro!!.binding!!.secondaryImage as RecyclerView).adapter as GoatSampleAdapter
        MainLooper.runUntil { samples.samples.isNotEmpty() }
        assertTrue(samples.samples.isNotEmpty())
        assertEquals(tab.binding!!.fcvMyAI.id, intro!!.id)
    }
}
