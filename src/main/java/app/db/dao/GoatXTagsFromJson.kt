@file:JvmName("GoatXTagsFromJson")

package app.db.dao

import app.reflect2.TypeToken
import app.feed.post.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.GoatXTag
import com.google.gson.JsonSyntaxException

suspend fun toGoatXTags(json: String?): List<GoatXTag>? {
    if (json == null) return null
    return withContext(Dispatchers.IO) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GoatXTag items instead of untyped maps.
            GsonProvider.getGson().fromJson<List<GoatXTag>>(json, object : TypeToken<List<GoatXTag>>() {}.type)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; the failure is printed and the tags read back as null.
            e.printStackTrace()
            null
        }
    }
}
