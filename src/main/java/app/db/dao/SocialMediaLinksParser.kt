/*
 * Decodes a nullable JSON string into a list of social media links on the Default dispatcher,
 * returning null when there is no text or the JSON is malformed.
 */
package app.db.dao

import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat
import app.feed.post.GsonProvider

class SocialMediaLinksParser(private val jsonText: String?) {

    suspend fun parse(): List<UserGoat.SocialMediaLink>? {
        if (jsonText == null) {
            return null
        }
        return withContext(Dispatchers.Default) {
            try {
                GsonProvider.getGson().fromJson(
                    jsonText,
                    SocialMediaLinkListType().type
                ) as List<UserGoat.SocialMediaLink>
            } catch (e: JsonSyntaxException) {
                // Only JsonSyntaxException is logged and turned into null; any other exception
                // reaches the caller.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Subclassing with a concrete generic argument gives Gson the full list type, element type
     * included.
     */
    private class SocialMediaLinkListType : TypeToken<List<UserGoat.SocialMediaLink>>()

}
