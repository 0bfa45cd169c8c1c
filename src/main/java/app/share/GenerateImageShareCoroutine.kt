/*
 * Saves a poster bitmap as a PNG in the app cache and exposes it through a `FileProvider` content
 * URI. It then posts the URI and share option to the view model as a one-shot share request. The
 * `loading` flag is set before the work and cleared after it, including when the work fails.
 */
package app.share

import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import app.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.core.BrideLinApp
import share.ShareOption
import java.io.File
import java.io.FileOutputStream

class GenerateImageShareCoroutine(
    private val viewModel: PosterShareViewModel,
    private val poster: ShareOption,
    private val bitmap: Bitmap,
) {
    suspend fun generateImageFileAndShare() {
        // `loading` and `shareRequests` are set with `value`, so the caller must run this function
        // on the main thread.
        viewModel.loading.value = true

        withContext(Dispatchers.IO) {
            try {
                // The cast sits inside the `try`, so a view model that is not an
                // `AndroidViewModel` is reported through `errors` instead of crashing.
                val context = (viewModel as AndroidViewModel).getApplication<BrideLinApp>().applicationContext
                val cachePath = File(context.getCacheDir(), "goat_chat_docs")
                cachePath.mkdirs()

                // The file name is fixed, so each share overwrites the previous image.
                val file = File(cachePath, "goat_chat_ai.png")
                val fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

                // The authority must match a `FileProvider` declared under this package name plus
                // `.file-provider`. Otherwise this call throws and the error path runs.
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.file-provider",
                    file
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Posted because this runs off the main thread
                viewModel.errors.postValue(Event(e))
                null
            }
        }.let { uri ->
            if (uri != null) {
                // `lastUri` is set before the event, so an observer that reacts to the share
                // request already sees the new URI.
                viewModel.lastUri = uri
                viewModel.shareRequests.value = Event(Pair(uri, poster))
            }
        }

        viewModel.loading.value = false
    }
}
