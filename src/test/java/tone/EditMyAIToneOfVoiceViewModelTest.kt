/*
 * Runs EditMyAIToneOfVoiceViewModel against StubBackend. Each test first creates a My AI on the
 * stub through MyAIRepository, then builds the view model and waits until both its goat and its
 * tones have loaded before reading items. The nickname carries System.nanoTime, so each create in
 * a JVM asks for a different nickname.
 */
package tone

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import repository.MyAIRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class EditMyAIToneOfVoiceViewModelTest {
    private val backend = StubBackend()
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    @After
    fun close() = backend.close()

    private fun loadedViewModel(): EditMyAIToneOfVoiceViewModel {
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow() }
        val viewModel = EditMyAIToneOfVoiceViewModel(repository)
        // A LiveData built with map or switchMap only computes while it has an active observer, so
        // an empty one is attached for the test.
        viewModel.userGoat.observeForever {}
        // Both values must arrive before items is read, because items needs the tones and the
        // goat's settings together.
        MainLooper.runUntil { viewModel.userGoat.value != null && viewModel.tonesResult.value != null }
        return viewModel
    }

    /** The tones come from the server; a tone My AI has not set starts unchecked on its middle tune. */
    @Test
    fun tonesAreLoadedWithTheMiddleTune() {
        val items = loadedViewModel().items.value!!

        assertEquals(3, items.size)
        assertEquals(listOf(false, false, false), items.map { it.checked })
        // Index 1 is the middle tune that a tone My AI has not set starts on.
        assertEquals(listOf(1, 1, 1), items.map { it.index })
    }

    /** Saving the chosen tones updates My AI on the server. */
    @Test
    fun savingSendsTheChosenTone() {
        val viewModel = loadedViewModel()
        val tone = viewModel.items.value!![0].tone
        // runBlocking returns only after the suspending save has finished, and goatResult is then
        // read without any looper wait.
        runBlocking { viewModel.saveMyAICoroutine(NewUserGoat(toneOfVoiceSettings = listOf(NewUserGoat.ToneOfVoiceSetting(tone.id, 2)))) }

        val saved = viewModel.goatResult.value!!.content.getOrThrow()
        // The saved goat must carry exactly one setting: the chosen tone's id paired with index 2.
        assertEquals(listOf(tone.id to 2), saved.toneOfVoiceSettings!!.map { it.tone.id to it.index })
    }
}
