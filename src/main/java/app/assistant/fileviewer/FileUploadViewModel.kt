/*
 * Uploads a picked file, saves it as a FILE bookmark, starts or reuses its parse, and polls until
 * the parsed chat has messages. uploadFile drives this inside viewModelScope and switches to
 * Dispatchers.IO for the size, name, upload and bookmark steps. pollFileChat feeds
 * progressLiveData along the way, and each run that finishes posts a single success or failure
 * event to uploadResultLiveData.
 */
package app.assistant.fileviewer

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.feed.post.RemoteConfigManager
import app.files.FileNameLoader
import app.files.FileSizeLoader
import app.files.uriToFile
import app.network.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.AIBrowserRepository
import repository.FileRepository
import repository.SaveBookmarkAction
import repository.UploadFilesAction

class FileUploadViewModel : AndroidViewModel {

    private val fileRepository: FileRepository
    private val browserRepository: AIBrowserRepository

    constructor(application: Application, fileRepository: FileRepository, browserRepository: AIBrowserRepository) : super(application) {
        this.fileRepository = fileRepository
        this.browserRepository = browserRepository
    }

    // Polls the parsed file's chat until it has messages, updating progress on the way.
    private suspend fun pollFileChat(parseId: String): Result<FileChat?> {
        // Polling progress starts at 0.3 and adds the server percentage divided by 100, so
        // progress 50 gives 0.8.
        progressLiveData.value = 0.3f
        // The config value is in seconds; when remoteConfig is null it defaults to 2, giving a
        // 2000 ms wait between fetches.
        val delay = (RemoteConfigManager.remoteConfig?.getLong("getFileChatRequestDelay") ?: 2L) * 1000L
        // There is no attempt limit: the loop ends only on a failed fetch, a chat with messages,
        // or cancellation during delay.
        while (true) {
            val result = browserRepository.fetchWebPageChatByParseId(parseId)
            val e = result.exceptionOrNull()
            if (e != null) {
                return Result.failure(e)
            }
            val webPageChat = result.getOrNull()
            if (webPageChat != null) {
                // A null chat or an empty message list keeps polling, with progress updated only
                // when the server reports it.
                if (webPageChat.fileChat != null && webPageChat.fileChat!!.messages.isNotEmpty()) {
                    return Result.success(webPageChat.fileChat)
                } else if (webPageChat.progress != null) {
                    progressLiveData.value = 0.3f + webPageChat.progress!! / 100f
                }
            }
            delay(delay)
        }
    }

    val fileNameLiveData = MutableLiveData<String>()

    /**
     * Upload progress in 0..1: reset to 0 for each upload, 0.3 once polling starts, 1 on success.
     */
    val progressLiveData = MutableLiveData(0f)

    val uploadResultLiveData = MutableLiveData<Event<Result<FileAnalysisResult>>>()

    fun uploadFile(uri: Uri) = viewModelScope.launch {
        progressLiveData.value = 0f
        val appContext = getApplication<Application>().applicationContext
        // A null size counts as 0 and so passes the limit check.
        val fileSize = withContext(Dispatchers.IO) { FileSizeLoader(appContext, uri, null).invokeSuspend(Unit) as Long? }
        // 50 MB upload limit
        if ((fileSize ?: 0L) > 52428800L) {
            // Oversized files fail before any upload; 52428800 is 50 × 1024 × 1024 bytes.
            uploadResultLiveData.value = Event(Result.failure(ApiException(-2, null, null)))
            return@launch
        }
        // A missing name becomes an empty string, which is both shown and saved as the bookmark
        // title.
        val fileName = withContext(Dispatchers.IO) { FileNameLoader(appContext, uri, null).invokeSuspend(Unit) as String? } ?: ""
        fileNameLiveData.value = fileName
        val fileToUpload = uriToFile(appContext, uri)
        // Only the first upload result is read.
        val uploadResult = withContext(Dispatchers.IO) { UploadFilesAction(if(fileToUpload != null) listOf(fileToUpload) else emptyList(), fileRepository, this@FileUploadViewModel).invoke(this) }.firstOrNull()
        val uploadedUrl = uploadResult?.getOrNull()
        // The bookmark is saved only when the upload produced a URL.
        val bookmark = if(uploadedUrl != null) withContext(Dispatchers.IO) { SaveBookmarkAction(browserRepository, uploadedUrl, WebPageType.FILE, fileName).invoke() } else null
        if (uploadResult == null || bookmark == null) {
            // If the upload succeeded but no bookmark was saved, uploadResult holds no exception,
            // so a bare ApiException is posted.
            uploadResultLiveData.value = Event(Result.failure(uploadResult?.exceptionOrNull() ?: ApiException()))
            return@launch
        }
        // A non-blank parseId on the bookmark reuses that parse instead of requesting a new one.
        val chatResult = if(bookmark.parseId.isNullOrBlank().not()) {
            pollFileChat(bookmark.parseId!!)
        } else {
            val parseResult = browserRepository.parseWebPage(bookmark.url, WebPageType.FILE)
            val parseId = parseResult.getOrNull()?.id
            if (parseId.isNullOrBlank()) {
                uploadResultLiveData.value = Event(Result.failure(parseResult.exceptionOrNull() ?: ApiException()))
                return@launch
            }
            pollFileChat(parseId)
        }
        val chat = chatResult.getOrNull()
        if (chat != null) {
            // Progress reaches 1 only on success; on failure it stays where polling stopped.
            progressLiveData.value = 1f
            uploadResultLiveData.value = Event(Result.success(FileAnalysisResult(bookmark, chat)))
        } else {
            uploadResultLiveData.value = Event(Result.failure(chatResult.exceptionOrNull() ?: ApiException()))
        }
    }
}
