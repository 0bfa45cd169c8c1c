/*
 * Uploads every file concurrently in the caller's scope and returns the results in input order
 * once all have finished. Each file keeps its own running maximum, and a shared map from absolute
 * path to that maximum is summed into one progress value for the optional view model.
 */
package repository

import app.assistant.fileviewer.FileUploadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import upload.UploadProgressListener
import kotlin.jvm.internal.Ref
import kotlin.math.max
import java.io.File

class UploadFilesAction(
    private val files: List<File>,
    private val repository: FileRepository,
    private val progress: FileUploadViewModel?,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Result<String>> {
        // Every path starts at 0, so the sum also covers files that have not reported yet. Files
        // with the same path share a single entry.
        val progressMap = files.associate { file -> file.absolutePath to 0f }.toMutableMap()
        return files.map { file ->
            val filePath = file.absolutePath
            // Highest progress reported so far for this file.
            val maxProgress = Ref.FloatRef()

            scope.async {
                repository.uploadFile(file, object : UploadProgressListener {
                    override fun onProgress(value: Float) {
                        ProgressUpdate(
                            maxProgress = maxProgress,
                            value = value,
                            progressMap = progressMap,
                            path = filePath,
                            progress = progress
                        ).run()
                    }
                })
            }
        }.awaitAll()
    }


    class ProgressUpdate(
        private val maxProgress: Ref.FloatRef,
        private val value: Float,
        private val progressMap: MutableMap<String, Float>,
        private val path: String,
        private val progress: FileUploadViewModel?,
    ) {
        fun run() {
            // Keeping the maximum means a lower later report never moves progress back: reports of
            // 0.4 then 0.3 leave 0.4 in the map.
            maxProgress.element = max(maxProgress.element, value)
            progressMap[path] = maxProgress.element
            if (progress != null) {
                // Reported on the upload's IO thread, so the value is posted to the main thread.
                progress.progressLiveData.postValue(progressMap.values.sum() * (1f / 5f))
            }
        }
    }
}
