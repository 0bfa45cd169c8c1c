/*
 * Saves a bitmap as a PNG in the app cache on the IO dispatcher and turns the file into a content
 * Uri via FileProvider. The Uri is then published together with the share options as a one-shot
 * event. isLoading stays true for the whole operation. On failure, saveImage reports the exception
 * through errorEvent and returns null, so no uri event is sent.
 */
package share

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import app.events.Event
import plus.adaptive.goatchat.core.BrideLinApp
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareViewModel.imageShareCoroutine(params: ShareOption, bitmap: Bitmap) {
    isLoading.value = true
    val imageUri = withContext(Dispatchers.IO) {
        return@withContext saveImage(bitmap)
    }
    // Only a successful save updates imageUri and uriResult.
    imageUri?.let {
        this.imageUri = it
        uriResult.value = Event(Pair(it, params))
    }
    isLoading.value = false
}
private suspend fun ShareViewModel.saveImage(bitmap: Bitmap): Uri? {
    return try {
        val application = (this as AndroidViewModel).getApplication<BrideLinApp>()
        val context = application.applicationContext

        val cachePath = File(context.cacheDir, "goat_chat_docs").apply { mkdirs() }
        // The file name is fixed, so each share overwrites the previously saved image.
        val newFile = File(cachePath, "goat_chat_ai.png")
        val fOut = FileOutputStream(newFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        fOut.flush()
        fOut.close()

        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".file-provider", newFile
        )
        contentUri
    } catch (e: Exception) {
        e.printStackTrace()
        errorEvent.postValue(Event(e))
        null
    }
}
