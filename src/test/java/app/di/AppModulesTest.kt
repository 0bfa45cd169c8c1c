/*
 * Resolves one view model of each listed area from the global Koin graph that the Application
 * starts under Robolectric. The test fails if any type cannot be built or comes back as a
 * different class. StubServer.baseUrl is called before the graph is read.
 */
package app.di

import app.assistant.AIAssistantViewModel
import app.billing2.SubscriptionViewModel
import app.chat.filechat.FileChatViewModel
import app.dialog.ApkCheckViewModel
import app.feed.FeedViewModel
import app.settings.SettingsViewModel
import app.share.PosterShareViewModel
import app.ui.dashboard.DashboardViewModel
import explore.goat.GoatsViewModel
import myai.ui.MyAIViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import ui.aibrowser.BrowserViewModel

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    /** The app's four modules, started by the Application, build the splash view model and one of each area. */
    @Test
    fun modulesBuildSplashAndOneViewModelOfEachArea() {
        StubServer.baseUrl()
        val koin = GlobalContext.get()

        // get resolves each KClass through the graph, and a missing or failing definition throws
        // and fails the test; isInstance then checks that the object is of the requested class.
        listOf(
            ApkCheckViewModel::class, DashboardViewModel::class, AIAssistantViewModel::class, BrowserViewModel::class,
            FileChatViewModel::class, GoatsViewModel::class, FeedViewModel::class, PosterShareViewModel::class,
            MyAIViewModel::class, SettingsViewModel::class, SubscriptionViewModel::class
        ).forEach { type ->
            assertTrue(type.isInstance(koin.get<Any>(type)))
        }
    }
}
