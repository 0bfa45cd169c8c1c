/*
 * Exercises ContactUsViewModel backed by an AppRepository and a FileRepository built on a per-test
 * StubBackend. Submitting a support case must post a successful event and clear loading. Uploading
 * a picked local file must list it by the URL the server returns. The suspend work is invoked
 * directly through SubmitCaseLambda and UploadFilesLambda inside runBlocking, and the assertions
 * read the LiveData right after.
 */
package contactus

import android.net.Uri
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AppRepository
import repository.FileRepository
import repository.StubBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {
    private val backend = StubBackend()
    private val viewModel = ContactUsViewModel(
        backend.context, AppRepository(backend.koin.get()), FileRepository(backend.context, backend.koin.get(), MainScope()),
    )

    @After
    fun close() = backend.close()

    /** Submitting the form sends a support case; its result is posted and loading ends. */
    @Test
    fun submittingSendsTheCase() {
        runBlocking { SubmitCaseLambda(viewModel, "Billing", "I was charged twice")() }

        assertTrue(viewModel.events.value!!.content.isSuccess)
        assertEquals(false, viewModel.loading.value)
    }

    /** Picked files are uploaded and listed by their server URL. */
    @Test
    fun pickedFilesAreListedByTheirUrl() {
        // A small real file in the app's cache dir gives Uri.fromFile something readable to
        // upload. Its name is what the URL check below expects at the end.
        val picked = File(backend.context.cacheDir, "screenshot.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        runBlocking { UploadFilesLambda(viewModel, listOf(Uri.fromFile(picked))).invoke() }

        val files = viewModel.files.value!!
        assertEquals(1, files.size)
        assertTrue(files[0].url!!.endsWith("/screenshot.png"))
    }
}
