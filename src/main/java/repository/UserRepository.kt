/*
 * Keeps a local database copy of the signed-in user in step with server calls. Each suspend method
 * switches to the IO dispatcher, makes its request through safeApiCall, writes to userDao and
 * userGoatDao only after a successful response, and returns the call's result unchanged.
 * currentUser observes the same table, so those writes reach its observers.
 */
package repository

import androidx.lifecycle.LiveData
import base.BaseRepository
import app.db.dao.UserDao
import app.db.dao.UserGoatDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.api.AppLaunchApi
import app.network.api.UserApi
import plus.adaptive.goatchat.data.model.EmailWrapper
import plus.adaptive.goatchat.data.model.NewUser
import plus.adaptive.goatchat.data.model.User
class UserRepository(
	private val api: UserApi,
	private val apiV2: AppLaunchApi,
	@JvmField val userDao: UserDao,
	private val userGoatDao: UserGoatDao
) : BaseRepository() {
	/**
	 * Emits whatever the methods below write through userDao.
	 */
	val currentUser: LiveData<User> = userDao.observeUser()

	suspend fun fetchUser() = withContext(Dispatchers.IO) {
		val result = safeApiCall { api.getUser(it) }
		val user = result.getOrNull()
		if (user != null)
			// A matching id updates the row in place and adds goats without clearing old ones. A
			// different id, or an empty cache, wipes both tables first, so only one user stays
			// cached. For example, cached id 5 and server id 7 take the delete-then-insert path.
			if (userDao.getUser()?.id == user.id) {
				userDao.update(user)
				// Null goats become an empty list, so insertAll never receives null.
				userGoatDao.insertAll(user.goats ?: emptyList())
			} else {
				userDao.deleteAll()
				userDao.insert(user)
				userGoatDao.deleteAll()
				userGoatDao.insertAll(user.goats ?: emptyList())
			}
		return@withContext result
	}

	suspend fun updateUser(newUser: NewUser) = withContext(Dispatchers.IO) {
		val result = safeApiCall { api.updateUser(newUser, it) }
		val user = result.getOrNull()
		if (user != null)
			if (userDao.getUser()?.id == user.id) {
				userDao.update(user)
				userGoatDao.insertAll(user.goats ?: emptyList())
			} else {
				userDao.deleteAll()
				userDao.insert(user)
				userGoatDao.deleteAll()
				userGoatDao.insertAll(user.goats ?: emptyList())
			}
		return@withContext result
	}

	suspend fun fetchAppLaunchData() = withContext(Dispatchers.IO) {
		val result = safeApiCall { apiV2.getAppLaunchData(it) }
		val data = result.getOrNull()
		if (data != null)
			// The user inside the launch data follows the same replace-or-update rule as
			// fetchUser.
			if (userDao.getUser()?.id == data.user.id) {
				userDao.update(data.user)
				userGoatDao.insertAll(data.user.goats ?: emptyList())
			} else {
				userDao.deleteAll()
				userDao.insert(data.user)
				userGoatDao.deleteAll()
				userGoatDao.insertAll(data.user.goats ?: emptyList())
			}
		return@withContext result
	}

	suspend fun confirmEmail(email: String) = withContext(Dispatchers.IO) {
		val result = safeApiCall { api.requestEmailVerification(EmailWrapper(email), it) }
		if (result.isSuccess)
			// Only the email changes locally. With no cached user, nothing is written.
			userDao.getUser()?.let { userDao.update(it.copy(email = email)) }
		return@withContext result
	}

	/** The server's answer is the user with hasUsedAnyPromo set; it replaces the cached row. */
	suspend fun applyPromoCode(code: String) = withContext(Dispatchers.IO) {
		val result = safeApiCall { api.applyPromoCode(User.Promo(code), it) }
		result.getOrNull()?.let { userDao.update(it) }
		return@withContext result
	}

	suspend fun claimAppReviewReward() = withContext(Dispatchers.IO) {
		val result = safeApiCall { api.getFreeMessages(it) }
		if (result.isSuccess)
			userDao.getUser()?.let {
				// The new count is computed locally, not read from the response. For example, 10
				// becomes 35.
				userDao.update(
					it.copy(
						free25Received = true,
						freeMessagesMaxCount = it.freeMessagesMaxCount + 25
					)
				)
			}
		return@withContext result
	}
}
