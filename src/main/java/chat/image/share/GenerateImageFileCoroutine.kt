package chat.image.share

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.events.Event
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.core.BrideLinApp
import share.ShareOption

suspend fun GoatMessageImageShareViewModel.generateImageFileCoroutine(holder: ShareOption, bitmap: Bitmap) {
    loading.k(true)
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
            val uri = FileProvider.a(context, context.packageName + ".file-provider")
                                  .b(file)

            return@withContext uri

        } catch (e: Exception) {
            e.printStackTrace()
            errorResult.i(Event(e))
            return@withContext null
        }
    }
    if (uri != null) {
        imageUri = uri
        shareResult.k(Event(Pair(first = uri, second = holder)))
    }
    loading.k(false)
}
