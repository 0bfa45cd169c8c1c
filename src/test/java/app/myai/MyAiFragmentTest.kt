/*
 * Drives the MyAiFragment tab in a bare Robolectric FragmentActivity and waits for the child
 * fragment it places, looked up by class simple name as tag. Tests that need a signed-in user
 * build a StubBackend and set up data through the app's own repositories from Koin's
 * GlobalContext. They create a My AI and confirm an e-mail before the tab is added, so the tab
 * finds that state when it starts. Each such test closes its backend in finally and, where the
 * dashboard was shown, destroys the activity controller before that.
 */
package app.myai

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.MyAIDashboardFragment
import app.paywall.SubscriptionPaywallFragment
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
import plus.adaptive.goatchat.R
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import repository.UserRepository
import start.useStoreWithoutPurchases
import stubs.StubServer
import java.net.URL

/**
 * The My AI tab against the stub: a user without an e-mail first sees the create page with the stub's samples;
 * once the user has one (the create flow ends with its confirmation), the owner dashboard, which shows the
 * training progress of a My AI just created, and on its CHATS tab the chats other users have with it once the e-mail
 * is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class MyAiFragmentTest {
    @Test
    fun withoutMyAIShowsTheCreatePage() {
        // Called before the activity is built so the app's requests go to StubServer; the returned
        // address is not needed here.
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MyAiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        var intro: MyAIFragment? = null
        MainLooper.runUntil {
            // The create page is a MyAIFragment in the tab's child fragment manager; waiting for
            // its binding too means its views exist before the samples are read.
            intro = tab.childFragmentManager.findFragmentByTag(MyAIFragment::class.java.simpleName) as MyAIFragment?
            intro?.binding != null
        }
        // secondaryImage is cast to RecyclerView to reach its GoatSampleAdapter, whose samples
        // fill in only after the stub answers, hence the wait.
        val samples = (intro!!.binding!!.secondaryImage as RecyclerView).adapter as GoatSampleAdapter
        MainLooper.runUntil { samples.samples.isNotEmpty() }
        assertTrue(samples.samples.isNotEmpty())
        // The create page must sit in the tab's fcvMyAI container, checked by matching the
        // fragment's container id.
        assertEquals(tab.binding!!.fcvMyAI.id, intro!!.id)
    }

    @Test
    fun withAnEmailShowsTheDashboard() {
        val backend = StubBackend() // signs a stub user in; the app reads the same auth_token
        try {
            val users = GlobalContext.get().get<UserRepository>() // the app's, with its cached user
            runBlocking {
                users.fetchUser().getOrThrow()
                // nanoTime makes each address distinct across tests and runs that share
                // StubServer.
                users.confirmEmail("ann" + System.nanoTime() + "@example.com").getOrThrow()
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val tab = MyAiFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

            // Finding the dashboard under its tag is the whole check of this test.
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
                // The My AI is created before the e-mail is confirmed and before the tab opens;
                // its nickname gets nanoTime modulo one billion, at most nine digits, short yet
                // distinct between runs.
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

    /** Opening the mail's link publishes the My AI: a second user's chat with it is listed; a tap opens the paywall while unpaid. */
    @Test
    fun chatsTabListsAConsumersChatWithThePublishedMyAI() {
        val backend = StubBackend()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            useStoreWithoutPurchases()
            val email = "pub" + System.nanoTime() + "@example.com"
            // confirmEmail runs inside also, only after the creation succeeded, and bot keeps the
            // created goat rather than the confirmation result.
            val bot = runBlocking {
                val users = GlobalContext.get().get<UserRepository>()
                users.fetchUser().getOrThrow()
                GlobalContext.get().get<MyAIRepository>().createMyAI(
                    NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime() % 1_000_000_000, description = "Bakes")
                ).getOrThrow().also { users.confirmEmail(email).getOrThrow() }
            }
            URL(StubServer.mailLink(email)).readText() // the owner opens the link in the mail

            // The owner's token is saved before the second StubBackend signs its own user in, and
            // is put back once the consumer is done.
            val ownerToken = backend.prefs.getString("auth_token")
            val consumer = StubBackend() // a second stub user, signed in
            runBlocking {
                // fetchChat with the bot's id gives the consumer's chat with it, which sendMessage
                // then writes to.
                val chat = GoatRepository(consumer.koin.get()).fetchChat(bot.id).getOrThrow()
                ChatRepository(consumer.koin.get(), consumer.db.userDao(), consumer.db.bookmarkDao()).sendMessage(chat.id, "Do you bake rye?").getOrThrow()
            }
            // The consumer's database is closed once its message is sent, as nothing below reads
            // it.
            consumer.db.close()
            backend.prefs.put("auth_token", ownerToken)

            // Set on the unstarted activity so the views created during setup use the app theme.
            controller.get().setTheme(R.style.Theme_BrideLin)
            val tab = MyAiFragment()
            controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            var dashboard: MyAIDashboardFragment? = null
            var row: View? = null
            // Each round looks the dashboard up again, scrolls its list to the end and looks for a
            // row holding a read-chat button; the row is that button's parent view.
            MainLooper.runUntil {
                dashboard = tab.childFragmentManager.findFragmentByTag(MyAIDashboardFragment::class.java.simpleName) as MyAIDashboardFragment?
                val list = dashboard?.view?.findViewById<RecyclerView>(R.id.rv_dashboard)
                list?.scrollToPosition(list.adapter!!.itemCount - 1) // the chats come below the header
                row = list?.findViewById<View>(R.id.tv_btn_read_chat)?.parent as View?
                row != null
            }
            assertEquals("2", row!!.findViewById<TextView>(R.id.tv_msg_cnt).text.toString()) // the question and the reply

            row!!.performClick()
            // The tap must show SubscriptionPaywallFragment in the dashboard's child fragment
            // manager instead of opening the chat.
            MainLooper.runUntil { dashboard!!.childFragmentManager.findFragmentByTag(SubscriptionPaywallFragment::class.java.simpleName) != null }
        } finally {
            controller.destroy()
            backend.close()
        }
    }
}
