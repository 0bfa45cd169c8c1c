/*
 * Tests EditMyAIBioViewModel against the stub backend, with MyAIRepository and FileRepository
 * sharing the stub's client and database. JUnit builds a new test instance for each test, so each
 * test also gets new fields and its own view model. Before waits for the view model's start-up
 * read, and After closes the stub.
 */
package app.assistant.editbio

import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import repository.FileRepository
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditMyAIBioViewModelTest {
    private val backend = StubBackend()
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
    /**
     * FileRepository gets its own MainScope, separate from the view model's scope.
     */
    private val viewModel = EditMyAIBioViewModel(
        backend.context, repository, FileRepository(backend.context, backend.koin.get(), kotlinx.coroutines.MainScope()),
    )

    /**
     * The view model's start reads the stored My AI on a background thread, which opens the database; closing it
     * during that open deadlocks in Room (close holds its close lock, the open waits for it), so each test starts
     * once that read has set avatarUrl.
     */
    @Before
    fun waitForTheStoredMyAI() = MainLooper.runUntil { viewModel.avatarUrl.isInitialized }

    @After
    fun close() = backend.close()

    /** With no My AI yet, saving the bio creates the bot on the server and stores it locally. */
    @Test
    fun savingWithoutAGoatCreatesMyAI() {
        // A fresh nickname for every run, so the check below cannot pass on a nickname saved
        // earlier.
        val nickname = "baker" + System.nanoTime()
        // runBlocking waits for the suspend save, so saveResult and isSaving are read after it
        // returns.
        runBlocking { viewModel.saveMyAI(NewUserGoat(name = "Baker", nickname = nickname, description = "Bakes")) }

        // getOrThrow rethrows the exception of a failed save, so a server error fails the test
        // with its cause.
        val saved = viewModel.saveResult.value!!.content.getOrThrow()!!
        assertEquals(nickname, saved.nickname)
        // getMyAI must return an object equal to the saved one, which shows that it was also
        // stored locally.
        assertEquals(saved, runBlocking { repository.getMyAI() })
        // isSaving must be back to false once the save is over.
        assertEquals(false, viewModel.isSaving.value)
    }

    /** A picked image is uploaded and its server URL becomes the avatar. */
    @Test
    fun uploadedImageBecomesTheAvatar() {
        // Three arbitrary bytes are enough, because the test checks only the resulting URL and
        // never the image.
        val image = File(backend.context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking { viewModel.uploadFile(Uri.fromFile(image)) }

        // Only the end of the URL is checked, so the host and path before the file name do not
        // matter.
        assertTrue(viewModel.avatarUrl.value!!.endsWith("/picked.png"))
    }
}
