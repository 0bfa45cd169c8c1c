/*
 * Downloads a remote file into a new MediaStore entry and uploads a local file as a multipart form
 * part, both on the IO dispatcher. saveImageToGallery returns a Result rather than throwing,
 * whether the cause is a non-success HTTP code, a missing body, a missing output Uri or a thrown
 * exception. On Android Q and later the entry is marked pending before the copy and cleared after
 * it, so these steps must stay in that order.
 */
package repository

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.files.CopyStreamToUriAction
import app.files.createPendingUri
import app.network.ApiException
import app.network.api.UploadApi
import base.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import upload.FileRequestBody
import upload.UploadProgressListener
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FileRepository(private val application: Application,
                     private val api: UploadApi,
                     private val scope: CoroutineScope) : BaseRepository() {

    suspend fun saveImageToGallery(url: String) = withContext(Dispatchers.IO) {
        try {
            val response = suspendCoroutineUninterceptedOrReturn { api.downloadFile(url, it) }

            if (!response.isSuccessful)
                // A non-success status becomes a failure carrying the status code, so a 404
                // response yields an ApiException built with code 404.
                return@withContext Result.failure<Uri>(ApiException(null, null as String?, response.code()))

            val inputStream = response.body()?.source()?.inputStream()
                ?: return@withContext Result.failure<Uri>(ApiException())

            val context = application.applicationContext
            val outputUri = createPendingUri(context)
                ?: return@withContext Result.failure<Uri>(ApiException())

            // IS_PENDING exists only on Q and later; setting it to 1 keeps the entry pending while
            // its bytes are still being written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                context.contentResolver.update(outputUri, values, null, null)
            }

            withContext(Dispatchers.IO) {
                CopyStreamToUriAction(
                    context,
                    outputUri,
                    inputStream,
                    null
                ).invokeSuspend(Unit)
            }

            // now update is_pending to false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(outputUri, values, null, null)
            }

            Result.success(outputUri)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including one thrown during the copy, is returned as a failure, and
            // in that case the IS_PENDING reset above does not run.
            Result.failure(e)
        }
    }


    suspend fun uploadFile(videoFile: File, progressChannel: UploadProgressListener) = withContext(Dispatchers.IO) {
        val requestFile: RequestBody = FileRequestBody(videoFile, progressChannel)
        // The part is named file and carries the file's own name; the body is given the listener
        // so it can report upload progress.
        val body = MultipartBody.Part.createFormData("file", videoFile.name, requestFile)
        safeApiCall { api.uploadFile(body, it) }
    }
}
