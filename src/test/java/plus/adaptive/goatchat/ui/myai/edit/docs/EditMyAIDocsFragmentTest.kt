/*
 * Tests the My AI documents screen outside the app's nav graph. show creates a My AI with the
 * given documents on the stub, registers the test's repository in Koin and navigates a
 * two-destination graph from a blank fragment to the screen. The tests add a file through a
 * stubbed document picker, remove one through a row's delete button and save through the continue
 * button. urls reads the adapter's rows, and the tests compare them with what the same repository
 * returns.
 */
package plus.adaptive.goatchat.ui.myai.edit.docs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import java.io.File

/** The My AI documents screen against the stub: its documents, one added by upload, one removed, the list saved. */
@RunWith(RobolectricTestRunner::class)
class EditMyAIDocsFragmentTest {
    private val backend = StubBackend()
    /**
     * The repository is built from the stub's Koin dependency and database DAO, so the test and
     * the screen see the same stored My AI.
     */
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    @After
    fun tearDown() {
        backend.close()
    }

    /** The screen as a nav destination (id 2) opened from a blank one (id 1), as the dashboard opens it. */
    private fun show(vararg docs: NewUserGoat.File): EditMyAIDocsFragment {
        runBlocking {
            repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes",
                docs = docs.toList())).getOrThrow()
        }
        // Registering the repository as a Koin single makes the screen resolve this instance.
        loadKoinModules(module { single { repository } })
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain NavHostFragment with no graph; the graph is built by hand below, once the
        // controller exists.
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        // Destination 1 is an empty Fragment, there only to sit under the screen on the back
        // stack.
        graph.addDestination(fragments.createDestination().apply { id = 1; setClassName(Fragment::class.java.name) })
        graph.addDestination(fragments.createDestination().apply {
            id = 2
            setClassName(EditMyAIDocsFragment::class.java.name)
            // The screen reads createFlow from its arguments, so the destination declares it; with
            // the default false, the first test shows saving returning to destination 1.
            addArgument("createFlow", NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build())
        })
        graph.setStartDestination(1)
        nav.graph = graph
        // Navigating from 1 to 2 leaves 1 on the back stack, which is where the screen returns
        // after saving.
        nav.navigate(2)
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.primaryNavigationFragment as EditMyAIDocsFragment
    }

    /**
     * Gives the rows' source URLs in adapter order; the assertions compare whole lists, so the
     * order matters.
     */
    private fun urls(fragment: EditMyAIDocsFragment) =
        (fragment.binding!!.rvFiles.adapter as EditMyAIDocsAdapter).items.map { it.sourceUrl }

    @Test
    fun listsTheDocumentsAddsAnUploadRemovesOneAndSavesTheList() {
        val fragment = show(NewUserGoat.File("https://docs.example/menu.txt", "menu.txt"),
            NewUserGoat.File("https://docs.example/prices.txt", "prices.txt"))
        MainLooper.runUntil { urls(fragment).size == 2 }
        val binding = fragment.binding!!
        // With documents present, the files list is shown and the examples are hidden.
        assertEquals(View.VISIBLE, binding.llFiles.visibility)
        assertEquals(View.GONE, binding.llExamples.visibility)

        // Add: the picker's document is uploaded to the stub and joins the list.
        val file = File(backend.context.filesDir, "opening-hours.pdf").apply { writeText("Open 7 to 19, Sundays closed.") }
        // The document's text was written into the stub context's files directory before the
        // click, so its Uri can be read when the picker answers.
        binding.btnAddFile.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The screen opens the system document picker, ACTION_OPEN_DOCUMENT, rather than a photo
        // picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload gets its own wait limit of 60_000; the new URL is appended at index 2, after
        // the two given documents.
        MainLooper.runUntil(60_000) { urls(fragment).size == 3 }
        val uploaded = urls(fragment)[2]
        assertTrue(uploaded, uploaded.contains("/files/"))

        // Remove: the first row's remove button.
        binding.rvFiles.measure(0, 0)
        // Laying out the RecyclerView at 1000x2000 gives it row views, so a holder exists for row
        // 0.
        binding.rvFiles.layout(0, 0, 1000, 2000)
        binding.rvFiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_btn_delete).performClick()
        MainLooper.runUntil { urls(fragment).size == 2 }
        // Removing row 0 drops menu.txt, and the rest keep their order: prices.txt, then the
        // upload.
        assertEquals(listOf("https://docs.example/prices.txt", uploaded), urls(fragment))

        // Save: the server keeps the list and the screen goes back.
        binding.btnContinue.performClick()
        // Saving pops the screen back to the blank start destination; only then is the server's
        // list read.
        MainLooper.runUntil { nav.currentDestination?.id == 1 }
        val saved = runBlocking { repository.getMyAI() }!!
        assertEquals(listOf("https://docs.example/prices.txt", uploaded), saved.docFileWrappers!!.map { it.file.sourceUrl })
    }

    @Test
    fun withoutDocumentsShowsTheExamplesAndOffersToSkip() {
        // Called with no documents, the My AI is created with an empty list.
        val fragment = show()
        // The examples and the app bar's My AI name load separately.
        MainLooper.runUntil { fragment.binding!!.rvExamples.adapter!!.itemCount > 0 && fragment.binding!!.appBarTitle.text.isNotEmpty() }
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.llExamples.visibility)
        assertEquals(View.GONE, binding.llFiles.visibility)
        // The continue button carries its own binding for its label, which reads skip-and-continue
        // while no documents are listed.
        assertEquals(fragment.getString(R.string.skip_and_continue), binding.btnContinue.binding.messageText.text.toString())
        assertEquals("Baker", binding.appBarTitle.text.toString())
    }
}
