/*
 * Drives FileUploadViewModel through a full upload on the stub, then checks the delivered chat,
 * the stored bookmark and the final progress.
 */
package app.assistant.fileviewer

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AIBrowserRepository
import repository.FileRepository
import repository.MainLooper
import repository.StubBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUploadViewModelTest {
    private val backend = StubBackend()

    /** An uploaded file is bookmarked, parsed and delivered with its file chat. */
    @Test
    fun uploadedFileIsAnalysed() {
        val file = File(backend.context.filesDir, "bread.txt").apply { writeText("Bread needs flour, water, salt and yeast.") }
        // FileRepository gets a CoroutineScope on Dispatchers.IO. Both repositories use the stub's
        // client, and AIBrowserRepository keeps bookmarks in the stub's database.
        val viewModel = FileUploadViewModel(backend.context, FileRepository(backend.context, backend.koin.get(), CoroutineScope(Dispatchers.IO)), AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao()))

        viewModel.uploadFile(Uri.fromFile(file))
        // uploadFile is not called inside runBlocking, so the test waits for uploadResultLiveData
        // instead.
        MainLooper.runUntil { viewModel.uploadResultLiveData.value != null }

        val result = viewModel.uploadResultLiveData.value!!.content.getOrThrow()
        assertTrue(result.fileChat.messages.isNotEmpty())
        // Reads the bookmark back from the DAO by its URL, so the test fails if the view model
        // delivered the bookmark without storing it.
        assertEquals(result.bookmark.url, backend.db.bookmarkDao().getBookmarkByUrl(result.bookmark.url)!!.url)
        // Progress must be exactly 1f after the upload.
        assertEquals(1f, viewModel.progressLiveData.value)
        backend.close()
    }
}
