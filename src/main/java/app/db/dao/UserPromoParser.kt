/*
 * Decodes a nullable JSON string into a single promo object on the Default dispatcher, returning
 * null when the text is absent or not valid JSON.
 */
package app.db.dao

import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.feed.post.GsonProvider
import plus.adaptive.goatchat.data.model.User

class UserPromoParser(private val jsonText: String?) {

    suspend fun parse(): User.Promo? {
        if (jsonText == null) {
            return null
        }
        // Gson decoding runs here, so the caller suspends until it completes.
        return withContext(Dispatchers.Default) {
            try {
                GsonProvider.getGson().fromJson(
                    jsonText,
                    UserPromoType().type
                ) as User.Promo
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Supplies Gson with the promo type to decode into.
     */
    private class UserPromoType : TypeToken<User.Promo>()
}
