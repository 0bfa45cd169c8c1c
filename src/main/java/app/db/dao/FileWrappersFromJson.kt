/*
 * Turns a JSON string back into a list of UserGoat.FileWrapper, with the parsing done on the IO
 * dispatcher.
 */
@file:JvmName("FileWrappersFromJson")

package app.db.dao

import app.reflect2.TypeToken
import app.feed.post.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat
import com.google.gson.JsonSyntaxException

suspend fun toUserGoatFileWrappers(json: String?): List<UserGoat.FileWrapper>? {
    // A null input returns null at once, without switching dispatchers.
    if (json == null) return null
    return withContext(Dispatchers.IO) {
        try {
            GsonProvider.getGson().fromJson<List<UserGoat.FileWrapper>>(json, object : TypeToken<List<UserGoat.FileWrapper>>() {}.type)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is printed and read back as null, while any other exception escapes
            // to the caller.
            e.printStackTrace()
            null
        }
    }
}
