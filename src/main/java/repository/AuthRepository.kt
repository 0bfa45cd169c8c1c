/*
 * Authenticates the device and stores the returned token, deletes the user's account along with
 * local data, and updates device details. The API calls go through safeCall.
 */
package repository

import android.os.Build
import app.network.api.AuthApi
import app.network.api.ChatApi
import base.BaseRepository
import app.feed.post.RemoteConfigManager
import app.db.dao.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiException
import plus.adaptive.bridelin.core.data.model.Device
import plus.adaptive.goatchat.data.model.AuthCredentials
import prefs.Preferences
class AuthRepository(
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    @JvmField val preferences: Preferences,
    private val userDao: UserDao
) : BaseRepository() {
    suspend fun authorize(device: Device) = withContext(Dispatchers.IO) {
        val userId = withContext(Dispatchers.IO) {
            // The user id comes from running GetUserIdCoroutine's invokeSuspend directly with a
            // null continuation, and the result is cast to String.
            GetUserIdCoroutine(this@AuthRepository, null).invokeSuspend(Unit) as String
        }
        val response = safeCall {
            authApi.login(
                AuthCredentials(
                    userId,
                    "android",
                    Build.VERSION.RELEASE,
                    RemoteConfigManager.getAbSettings(),
                    device
                ),
                it
            )
        }.getOrNull()
        // A failed call or an empty response both end in an ApiException
        if (response != null) {
            // The token is saved under "auth_token"; callers get only a success carrying null, not
            // the response.
            preferences.put("auth_token", response.token)
            Result.success<Unit?>(null)
        } else {
            Result.failure(ApiException())
        }
    }

    suspend fun deleteUserAccount() = withContext(Dispatchers.IO) {
        // Preferences and user rows are wiped only after the remote history clear succeeds, so a
        // failed call leaves local data intact.
        safeCall { chatApi.clearHistory(it) }.onSuccess {
            preferences.remove()
            userDao.deleteAll()
        }
    }

    suspend fun updateUserDevice(device: Device) = safeCall {
        authApi.updateDevice(device, it)
    }
}
