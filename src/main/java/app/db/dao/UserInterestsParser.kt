/*
 * Parses a nullable JSON string into a list of user interests, switching to the Default dispatcher
 * for the Gson decode and returning null on missing or malformed text.
 */
package app.db.dao

import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.feed.post.GsonProvider
import plus.adaptive.goatchat.data.model.User

class UserInterestsParser(private val jsonText: String?) {

    suspend fun parse(): List<User.Interest>? {
        // A null input skips the dispatcher switch entirely.
        if (jsonText == null) {
            return null
        }
        return withContext(Dispatchers.Default) {
            try {
                GsonProvider.getGson().fromJson(
                    jsonText,
                    UserInterestListType().type
                ) as List<User.Interest>
            } catch (e: JsonSyntaxException) {
                // Only syntax errors are caught here; other failures propagate.
                e.printStackTrace()
                null
            }
        }
    }

    private class UserInterestListType : TypeToken<List<User.Interest>>()

}
