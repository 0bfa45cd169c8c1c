/*
 * Opens BrideLinDialog for a goat, taps its header to bring up GoatInfoDialogFragment as a child
 * sheet, and drives the sheet through views found by id in the tree. The first test shares the
 * goat and checks that the started intent carries the goat's link. It then scrolls to the similar
 * goats, clicks one card, and expects the chat's listener to get that goat and the chat to close.
 * The second test sends a message first, then approves clearing in the ActionDialogFragment. It
 * expects a cleared toast, a closed chat, and an empty chat on the server.
 */
package app.goat.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat3.BrideLinDialog
import app.ui.dialog.ActionDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.goatchat.R
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend
import start.useStoreWithoutPurchases

/** The goat info sheet as the app opens it: from a goat's chat, by a tap on the chat's header. */
@RunWith(RobolectricTestRunner::class)
class GoatInfoDialogFragmentTest {
    private val backend = StubBackend()
    /**
     * Both repositories share the stub graph with the dialogs, so setup and server checks see the
     * same data.
     */
    private val goats = GoatRepository(backend.koin.get())
    private val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())

    @After
    fun close() = backend.close()

    /**
     * Share sends the goat's link; similar goats are listed (never the goat itself); a tap on one
     * hands it to the chat's host and closes the chat.
     */
    @Test
    fun goatIsSharedAndASimilarGoatOpensItsChat() {
        val goat = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        val picked = mutableListOf<Goat>()
        // picked collects every goat the chat hands to its listener; exactly one is expected.
        val (chat, sheet) = openDetails(goat) { picked += it }

        // The sheet's content arrives asynchronously, so the wait is for the share view to exist.
        MainLooper.runUntil { views(sheet.requireView(), R.id.cl_share).isNotEmpty() }
        views(sheet.requireView(), R.id.cl_share).single().performClick()
        // The started activity's intent wraps the share intent under EXTRA_INTENT, as a chooser
        // does; the shadow records what was started.
        val shared = shadowOf(backend.context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected link is the url_goat_chat_goat string formatted with the goat's nickname.
        val link = backend.context.getString(R.string.url_goat_chat_goat, goat.nickname)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))

        // The similar goats follow the goat's card: scrolled to, as a user would.
        (views(sheet.requireView(), R.id.rv_info).single() as RecyclerView).scrollToPosition(1)
        // Off-screen rows are only bound after the scroll and a layout pass, so the names are
        // polled until they appear.
        MainLooper.runUntil { similarNames(sheet).isNotEmpty() }
        val name = similarNames(sheet).first()
        assertFalse(goat.name in similarNames(sheet))
        var card: View = views(sheet.requireView(), R.id.tv_goat_name).first { (it as TextView).text == name }
        // Climbs from the name text to its enclosing CardView, which is the view that receives the
        // click.
        while (card !is CardView) card = card.parent as View
        card.performClick()

        MainLooper.runUntil { !chat.isAdded }
        assertEquals(name, picked.single().name)
    }

    /** Clearing asks first, then empties the chat on the server and closes the sheet and the chat. */
    @Test
    fun approvedClearEmptiesTheChatAndClosesIt() {
        val goat = runBlocking {
            val goat = goats.fetchGoatAggregateSet().getOrThrow().popularBots.last()
            // A message is sent first so the chat has something to clear.
            chats.sendMessage(goats.fetchChat(goat.id).getOrThrow().id, "Hello there").getOrThrow()
            goat
        }
        val (chat, sheet) = openDetails(goat) {}

        MainLooper.runUntil { views(sheet.requireView(), R.id.i_clear_chats).isNotEmpty() }
        views(sheet.requireView(), R.id.i_clear_chats).single().performClick()
        // Runs the transaction that shows the confirmation, so it is the sheet's single child when
        // its primary button is clicked.
        sheet.childFragmentManager.executePendingTransactions()
        (sheet.childFragmentManager.fragments.single() as ActionDialogFragment).binding!!.primaryButton.performClick()

        MainLooper.runUntil { !chat.isAdded }
        assertEquals(backend.context.getString(R.string.notif_goat_chat_cleared), ShadowToast.getTextOfLatestToast())
        // The chat is fetched again from the server to show that the clear reached it.
        assertTrue(runBlocking { goats.fetchChat(goat.id).getOrThrow().messages.isEmpty() })
    }

    /**
     * Returns the chat along with the sheet because the tests check the chat closing too.
     */
    private fun openDetails(goat: Goat, onGoatSelected: (Goat) -> Unit): Pair<BrideLinDialog, GoatInfoDialogFragment> {
        useStoreWithoutPurchases()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chat = BrideLinDialog.Factory.newInstance(goat)
        // Wraps the lambda as the chat's listener, so a goat picked in the sheet reaches the
        // caller.
        chat.goatSelectedListener = BrideLinDialog.GoatSelectedListener(onGoatSelected)
        chat.show(activity.supportFragmentManager, "chat")
        MainLooper.runUntil { chat.getViewModel().isLoading.value == false }
        // Clicking the header area opens the info sheet as a child of the chat.
        chat.binding.vGoatClickArea.performClick()
        chat.childFragmentManager.executePendingTransactions()
        // single fails unless exactly one info sheet was opened.
        return chat to chat.childFragmentManager.fragments.filterIsInstance<GoatInfoDialogFragment>().single()
    }

    /**
     * Only names inside rv_goats are read, so the goat's own card name elsewhere in the sheet is
     * not counted.
     */
    private fun similarNames(sheet: GoatInfoDialogFragment) =
        views(sheet.requireView(), R.id.rv_goats).flatMap { views(it, R.id.tv_goat_name) }.map { (it as TextView).text.toString() }

    /**
     * Depth-first search returning every match; a view that matches is returned without searching
     * its children.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }
}
