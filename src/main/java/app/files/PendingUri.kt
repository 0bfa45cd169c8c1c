/*
 * Inserts a new row into the shared image collection and returns its content uri, to which the
 * caller writes the image bytes.
 */
package app.files

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Creates an empty image entry in the shared Pictures collection for a downloaded image to be
 * copied into; null when the resolver gives no entry.
 */
fun createPendingUri(context: Context): Uri? {
    val values = ContentValues()
    // The display name is the current time in milliseconds, so each call gets a new name.
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    // RELATIVE_PATH exists only from Android 10 (API 29); on earlier versions the entry gets the
    // collection's default location.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
}
