/*
 * Uploads a small temp file through FileRepository and records every progress value its listener
 * receives. The returned URL must end with the file's name, and the last recorded value must be 1.
 */
package repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import upload.UploadProgressListener
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {
    private val backend = StubBackend()

    /** A multipart upload reports its progress up to 1 and returns the stored file's URL. */
    @Test
    fun uploadReportsProgressAndReturnsUrl() {
        val file = File.createTempFile("notes", ".txt").apply { writeText("bread: flour, water, salt") }
        val progress = mutableListOf<Float>()
        runBlocking {
            // The repository gets its own IO scope, separate from the runBlocking that awaits the
            // upload.
            val repository = FileRepository(backend.context, backend.koin.get(), CoroutineScope(Dispatchers.IO))
            val url = repository.uploadFile(file, UploadProgressListener { progress += it }).getOrThrow()
            // The URL is passed as the assertion message, so a failure shows what came back.
            assertTrue(url, url.endsWith("/" + file.name))
        }
        // Read after runBlocking has returned; last() throws if no progress was reported at all.
        assertEquals(1f, progress.last())
        file.delete()
        backend.close()
    }
}
