package app.feed.post

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import plus.adaptive.bridelin.data.model.feed.GCFeedPost
import plus.adaptive.bridelin.data.model.goat.Goat

class GCFeedPostParser : JsonDeserializer<GCFeedPost> {
    override fun deserialize(element: JsonElement, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): GCFeedPost? {
        return try {
            // Any JsonParseException raised while reading the element yields null instead of propagating.
            val postObj: JsonObject = element.asJsonObject
            val goat = Gson().fromJson(postObj, Goat::class.java)
            var post: GCFeedPost? = null
            val postEl: JsonElement? = postObj.get("post")
            if (postEl is JsonObject) {
                post = Gson().fromJson(postEl.asJsonObject, GCFeedPost::class.java)
            }
            // Null when "post" is absent or not a JsonObject; otherwise the post gets the goat parsed
            // from the outer object.
            post?.copy(goat = goat)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }
}
