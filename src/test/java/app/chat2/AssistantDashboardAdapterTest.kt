/*
 * Renders AssistantDashboardAdapter in a real RecyclerView under the app theme and reads back the
 * texts it lays out. One test lets AIAssistantViewModel pick an assistant from the stub and hands
 * it to the adapter. It expects the tutorial line plus exactly two prompt texts, in order. The
 * other test gives no goat and expects a single item. Measuring and laying out at a fixed 1080 by
 * 1920 size makes the RecyclerView create and bind its visible rows without a window. visibleTexts
 * walks the view tree and collects the shown TextView texts.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.AIAssistantViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend

@RunWith(RobolectricTestRunner::class)
class AssistantDashboardAdapterTest {
    private val backend = StubBackend()

    /**
     * The assistant the view model selects from the stub, handed to the dashboard header as the
     * assistant tab does, shows its tutorial text and its DEFAULT popular prompts (not the BROWSER one).
     */
    @Test
    fun dashboardShowsTheAssistantsPopularPrompts() {
        val viewModel = AIAssistantViewModel(
            ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()),
            GoatRepository(backend.koin.get()),
        )
        // Started with null; the wait below is for the goat the view model selects afterwards.
        viewModel.initialize(null)
        MainLooper.runUntil { viewModel.selectedGoat.value != null }

        val adapter = AssistantDashboardAdapter()
        // The goat is set before refreshItems, which builds the item list from the adapter's
        // current state.
        adapter.goat = viewModel.selectedGoat.value
        adapter.refreshItems()
        // The theme wrapper lets themed attributes in the item layouts resolve when rows are
        // inflated.
        val list = RecyclerView(ContextThemeWrapper(backend.context, R.style.Theme_BrideLin))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Exact specs give the list a definite size, so layout fills it with as many rows as fit.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)

        val texts = visibleTexts(list)
        // Passing the collected texts as the message shows everything that was rendered when the
        // line is missing.
        assertTrue(texts.toString(), "Type a question or pick a prompt idea." in texts)
        // Every text starting with one of the three prefixes is kept, so an extra prompt beginning
        // with Find news would make the list differ from the expected two.
        assertEquals(
            listOf("Write a short email asking for a day off", "Explain photosynthesis to a ten-year-old"),
            texts.filter { it.startsWith("Write") || it.startsWith("Explain") || it.startsWith("Find news") },
        )
        backend.close()
    }

    /** Before the assistant is loaded (no chats, no goat), only the header is listed and laid out. */
    @Test
    fun withoutAGoatOnlyTheHeaderIsListed() {
        val adapter = AssistantDashboardAdapter()
        adapter.refreshItems()
        val list = RecyclerView(ContextThemeWrapper(backend.context, R.style.Theme_BrideLin))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
        // One item means the adapter builds the header even when it has no goat.
        assertEquals(1, adapter.itemCount)
        backend.close()
    }

    /**
     * A depth-first walk; a view that is not VISIBLE drops itself and its whole subtree, and a
     * TextView adds its own text as a leaf.
     */
    private fun visibleTexts(view: View): List<String> =
        when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
}
