/*
 * Writes a bitmap as a PNG into the app cache, turns the file into a content URI through
 * FileProvider and emits that URI together with the chosen share option. dismissEvent stays true
 * for the whole run. On failure errorEvent gets the exception, and sharedUri and shareTargetEvent
 * are left unchanged.
 */
@file:JvmName("GenerateImageFileCoroutine")

package chat.image.share

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.events.Event
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.core.BrideLinApp
import share.ShareOption

suspend fun ShareImageViewModel.generateImageFileCoroutine(holder: ShareOption, bitmap: Bitmap) {
    dismissEvent.value = true
    val uri = withContext(Dispatchers.IO) {
        try {
            val context = (getApplication<Application>() as BrideLinApp).applicationContext
            val cacheDirectory = File(context.cacheDir, "goat_chat_docs")
            cacheDirectory.mkdirs()
            /* Get a local file to store temporarily */
            val file = File(cacheDirectory, "goat_chat_ai.png")
            val fileOutputStream = FileOutputStream(file)

            // Compress image data then write to provided file output stream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

            fileOutputStream.flush()
            fileOutputStream.close()

            // Get a content URI from content provider for local sharing
            val uri = FileProvider.getUriForFile(context, context.packageName + ".file-provider", file)

            return@withContext uri

        } catch (e: Exception) {
            e.printStackTrace()
            // postValue is used rather than value because this code runs on an IO thread.
            errorEvent.postValue(Event(e))
            return@withContext null
        }
    }
    if (uri != null) {
        sharedUri = uri
        shareTargetEvent.value = Event(Pair(first = uri, second = holder))
    }
    dismissEvent.value = false
}
