/*
 * Hosts AIBrowserPageFragment in a bare FragmentActivity through its show method, types into its
 * input field, and checks the list panel and view model state. executePendingTransactions applies
 * the show at once, so the binding exists before it is read. Text goes in through the field
 * itself, so the page's own input handling triggers the search.
 */
package ui.aibrowser

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.search.ResultAdapter
import app.ui.binding.InputBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MainLooper
import stubs.StubServer

/** The AI browser page as the assistant tab opens it: typing in its URL field shows the stub's web search results, and Go opens a typed address. */
@RunWith(RobolectricTestRunner::class)
class AIBrowserPageFragmentTest {

    @Test
    fun typingAQueryShowsTheWebSearchResults() {
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AIBrowserPageFragment()
        page.show(activity.supportFragmentManager, "browser")
        activity.supportFragmentManager.executePendingTransactions()

        // No URL yet: the page opens on its URL editing panel.
        val panel = page.binding!!.listSection as InputBinding
        // With no URL set, the editing panel is the one on view.
        assertEquals(View.VISIBLE, panel.root.visibility)

        page.binding!!.inputField.setText("sourdough bread")
        val results = panel.rvSuggestions.adapter as ResultAdapter
        // Search replies from the stub arrive asynchronously, so runUntil drives the main looper
        // until the adapter has items.
        MainLooper.runUntil { results.items.isNotEmpty() }

        assertEquals(View.VISIBLE, panel.llSearch.visibility)
        assertEquals(View.VISIBLE, panel.llSearchResult.visibility)
        assertTrue(results.items.first().title!!.startsWith("Sourdough"))
        // The view model's query must hold exactly the typed text.
        assertEquals("sourdough bread", page.viewModel.query.value)

        // An address typed with its http scheme opens as typed.
        page.binding!!.inputField.setText("http://example.com/bread")
        // onEditorAction with IME_ACTION_GO acts like the keyboard's Go key on the field.
        page.binding!!.inputField.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.com/bread", page.viewModel.currentUrl.value)
    }
}
