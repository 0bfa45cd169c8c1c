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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import ui.aibrowser.BrowserViewModel

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    @After
    fun stop() = stopKoin()

    /** The app's four modules, started as the Application starts them, build the splash view model and one of each area. */
    @Test
    fun modulesBuildSplashAndOneViewModelOfEachArea() {
        StubServer.baseUrl()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModules.modules)
        }.koin

        listOf(
            ApkCheckViewModel::class, DashboardViewModel::class, AIAssistantViewModel::class, BrowserViewModel::class,
            FileChatViewModel::class, GoatsViewModel::class, FeedViewModel::class, PosterShareViewModel::class,
            MyAIViewModel::class, SettingsViewModel::class, SubscriptionViewModel::class
        ).forEach { type ->
            assertTrue(type.isInstance(koin.get<Any>(type)))
        }
    }
}
