/*
 * Wraps a remote bot API and a local goat table behind Result values. Create and update send a
 * goat to the server and, on success, write the returned goat into the table, which
 * currentUserGoat observes as LiveData. Training progress and consumer chat first read the stored
 * goat's id, so they fail until a goat has been saved locally.
 */
package repository

import androidx.lifecycle.LiveData
import app.db.dao.UserGoatDao
import app.network.ApiException
import app.network.api.MyAiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.chat.Chat
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.bridelin.data.model.image.ImageGenerationPrompt
import plus.adaptive.bridelin.data.model.image.ImageGenerationResponse
import plus.adaptive.bridelin.data.model.image.ImageGenerationType
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice
import plus.adaptive.bridelin.data.model.myai.MyAITrainingProgress
import base.BaseRepository

class MyAIRepository(@JvmField val api: MyAiApi, @JvmField val userGoatDao: UserGoatDao) : BaseRepository() {

    val currentUserGoat: LiveData<UserGoat> = userGoatDao.observeGoats()

    suspend fun createMyAI(goat: NewUserGoat): Result<UserGoat> = withContext(Dispatchers.IO) {
        val result = safeApiCall { api.createBot(goat, it) }
        // Keep the locally stored goat in sync with the server's copy
        result.getOrNull()?.let {
            val savedGoat = userGoatDao.getGoat()
            // A null stored goat never matches, so the first creation on an empty table takes the
            // else branch.
            // The same id updates; otherwise the table is cleared and the goat inserted.
            if (savedGoat?.id == it.id) {
                userGoatDao.update(it)
            } else {
                userGoatDao.deleteAll()
                userGoatDao.insert(it)
            }
            Result.success(it)
        } ?: Result.failure(result.exceptionOrNull() ?: ApiException())
    }

    /**
     * myAiId only addresses the server call; whether the table row is updated or replaced depends
     * on the id of the goat the server returns.
     */
    suspend fun updateMyAI(myAiId: String, goat: NewUserGoat): Result<UserGoat> = withContext(Dispatchers.IO) {
        val result = safeApiCall { api.updateBot(myAiId, goat, it) }
        result.getOrNull()?.let {
            val savedGoat = userGoatDao.getGoat()

            // The same id updates; otherwise the table is cleared and the goat inserted.
            if (savedGoat?.id == it.id) {
                userGoatDao.update(it)
            } else {
                userGoatDao.deleteAll()
                userGoatDao.insert(it)
            }
            Result.success(it)
        } ?: Result.failure(result.exceptionOrNull() ?: ApiException())
    }

    /**
     * Reads the stored goat on the IO dispatcher and returns null when none is saved.
     */
    suspend fun getMyAI() = withContext(Dispatchers.IO) {
        userGoatDao.getGoat()
    }

    /**
     * Unlike the table-touching methods, this and generateImages run on the caller's dispatcher.
     */
    suspend fun fetchTonesOfVoice(): Result<List<ToneOfVoice>> = safeApiCall { api.getToneOfVoices(it) }

    suspend fun generateImages(prompt: String, type: ImageGenerationType): Result<ImageGenerationResponse> {
        val imagePrompt = ImageGenerationPrompt(prompt, type)
        return safeApiCall {
            api.generateCover(imagePrompt, it)
        }
    }

    suspend fun fetchTrainingProgress(): Result<MyAITrainingProgress> {
        // The table is read on IO, then the network call runs back on the caller's dispatcher.
        val id = withContext(Dispatchers.IO) { userGoatDao.getGoat()?.id }
        // A missing or empty id fails with ApiException without any network call.
        return id?.takeIf { it.isNotEmpty() }?.let { safeApiCall { continuation -> api.getTrainingProgress(it, continuation) } } ?: Result.failure(ApiException())
    }

    suspend fun fetchConsumerChat(consumerId: String): Result<Chat> {
        val id = withContext(Dispatchers.IO) { userGoatDao.getGoat()?.id }

        // Uses the stored goat's id as the author id; the same missing-or-empty-id rule applies.
        return id?.takeIf { it.isNotEmpty() }?.let { safeApiCall { continuation -> api.getAuthorChat(it, consumerId, null, continuation) } } ?: Result.failure(ApiException())
    }
}
