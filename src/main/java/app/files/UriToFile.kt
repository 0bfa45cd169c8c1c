/*
 * Runs on the IO dispatcher so the copy never blocks the calling thread, and reports every failure
 * as null instead of throwing.
 */
@file:JvmName("UriToFile")

package app.files

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies what a picked uri points at into the app's cache directory, under the uri's display
 * name (else its last path segment), so it can be uploaded as a file; null when the uri cannot be
 * read.
 */
suspend fun uriToFile(context: Context, uri: Uri): File? = withContext(Dispatchers.IO) {
    try {
        // A null stream from the resolver ends the call with null before anything is written.
        val input = context.contentResolver.openInputStream(uri) ?: return@withContext null
        val name = FileNameLoader(context, uri, null).invokeSuspend(Unit) as String?
            ?: uri.lastPathSegment ?: System.currentTimeMillis().toString()
        // File(name).name keeps only the last path part, so a name containing slashes still places
        // the file directly in the cache directory.
        val file = File(context.cacheDir, File(name).name)
        CopyStreamToFileAction(input, file, null).invokeSuspend(Unit)
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
