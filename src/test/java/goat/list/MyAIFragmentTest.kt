/*
 * Covers MyAIFragment's two states against the stub. With no My AI, it shows four sample goats,
 * the action row, a hidden preview card and the create title. After createMyAI, it hides the
 * action row and shows the preview with the goat's name, @nickname and placeholder tags under the
 * update title. show() registers a Koin module that supplies the view model and this test's
 * repository before hosting the fragment. Because of that, the fragment reads goats created
 * through the same repository, and the test that needs a goat creates it before calling show().
 */
package goat.list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.GoatListViewModelDefinition
import app.ui.binding.GoatProfileBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend

/** The My AI create/intro page against the stub: samples before the user has a My AI, its preview after. */
@RunWith(RobolectricTestRunner::class)
class MyAIFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend and repository.
     */
    private val backend = StubBackend()
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    private fun show(): MyAIFragment {
        // Registers the list view model through GoatListViewModelDefinition, forwarding the
        // caller's parameters, and binds MyAIRepository to this test's instance.
        loadKoinModules(module { viewModel { GoatListViewModelDefinition.INSTANCE.invoke(this, it) } ; single { repository } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyAIFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun withoutMyAIShowsTheFourSamples() {
        val fragment = show()
        // An always-true condition makes runUntil return on its first check; this test has nothing
        // specific to wait for.
        MainLooper.runUntil { true }
        val binding = fragment.binding!!
        // The casts assume the layout places a RecyclerView driven by a GoatSampleAdapter under
        // secondaryImage, and another RecyclerView under tertiaryView.
        val samples = (binding.secondaryImage as RecyclerView).adapter as GoatSampleAdapter
        // Order is part of the check: the samples must appear in exactly this sequence.
        assertEquals(listOf("Clara Fenwick", "Taro Kesh Bot", "Nora Quill", "Peter Ashdale"), samples.samples.map { it.name })
        assertEquals(4, (binding.tertiaryView as RecyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.actionRow.visibility)
        // The preview card stays hidden while the user has no My AI.
        assertEquals(View.GONE, (binding.headerSection as GoatProfileBinding).cardView.visibility)
        assertEquals(fragment.getString(R.string.my_a_i_create_title), (binding.quaternaryView as TextView).text.toString())
    }

    @Test
    fun withMyAIShowsItsPreviewInsteadOfTheSamples() {
        val nickname = "baker" + System.nanoTime()
        // The goat is created before show(), so the fragment finds an existing My AI when it
        // loads. The nanoTime suffix keeps the nickname distinct from any goat already created on
        // the stub.
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = nickname, description = "Bakes")).getOrThrow() }
        val fragment = show()
        val preview = fragment.binding!!.headerSection as GoatProfileBinding
        // The preview becomes visible once the created goat has been loaded, so this wait marks
        // the loaded state for the checks below.
        MainLooper.runUntil { preview.cardView.visibility == View.VISIBLE }
        val binding = fragment.binding!!
        assertEquals(View.GONE, binding.actionRow.visibility)
        assertEquals("Baker", preview.nameText.text.toString())
        assertEquals("@$nickname", preview.nicknameText.text.toString())
        assertEquals(fragment.getString(R.string.my_a_i_update_title), (binding.quaternaryView as TextView).text.toString())
        // The goat has no tags yet, so the preview shows the three placeholder tags.
        assertEquals(3, preview.tagsList.adapter!!.itemCount)
    }
}
