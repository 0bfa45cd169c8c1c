package app.melrarex

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.MyAIDashboardFragment
import goat.list.GoatSampleAdapter
import goat.list.MyAIFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import repository.UserRepository
import stubs.StubServer

/**
 * The My AI tab against the stub: a user without an e-mail first sees the create page with the stub's samples;
 * once the user has one (the create flow ends with its confirmation), the owner dashboard, which shows the
 * training progress of a My AI just created.
 */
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

    @Test
    fun withAnEmailShowsTheDashboard() {
        val backend = StubBackend() // signs a stub user in; the app reads the same auth_token
        try {
            val users = GlobalContext.get().get<UserRepository>() // the app's, with its cached user
            runBlocking {
                users.fetchUser().getOrThrow()
                users.confirmEmail("ann" + System.nanoTime() + "@example.com").getOrThrow()
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val tab = MyAiFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

            MainLooper.runUntil { tab.childFragmentManager.findFragmentByTag(MyAIDashboardFragment::class.java.simpleName) != null }
        } finally {
            backend.close()
        }
    }

    @Test
    fun dashboardShowsTheTrainingProgressOfANewMyAI() {
        val backend = StubBackend()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            runBlocking {
                GlobalContext.get().get<MyAIRepository>().createMyAI(
                    NewUserGoat(name = "Fresh", nickname = "fresh" + System.nanoTime() % 1_000_000_000, description = "Bakes")
                ).getOrThrow()
                val users = GlobalContext.get().get<UserRepository>()
                users.fetchUser().getOrThrow()
                users.confirmEmail("fresh" + System.nanoTime() + "@example.com").getOrThrow()
            }
            val tab = MyAiFragment()
            controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

            var dashboard: MyAIDashboardFragment? = null
            MainLooper.runUntil {
                dashboard = tab.childFragmentManager.findFragmentByTag(MyAIDashboardFragment::class.java.simpleName) as MyAIDashboardFragment?
                dashboard?.headerAdapter?.progress != null // within the first 20 seconds, the time-based phase
            }
            assertNotNull(dashboard!!.headerAdapter.progress)
        } finally {
            controller.destroy() // clears the view model, which ends its polling
            backend.close()
        }
    }
}
