/*
 * Turns a JSON string back into a list of IGoat.PopularMessage, with the parsing done on the IO
 * dispatcher.
 */
@file:JvmName("PopularMessagesFromJson")

package app.db.dao

import app.reflect2.TypeToken
import app.feed.post.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.IGoat
import com.google.gson.JsonSyntaxException

suspend fun toPopularMessages(json: String?): List<IGoat.PopularMessage>? {
    // A null input returns null at once, without switching dispatchers.
    if (json == null) return null
    return withContext(Dispatchers.IO) {
        try {
            GsonProvider.getGson().fromJson<List<IGoat.PopularMessage>>(json, object : TypeToken<List<IGoat.PopularMessage>>() {}.type)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is printed and read back as null, while any other exception escapes
            // to the caller.
            e.printStackTrace()
            null
        }
    }
}
