/*
 * Gson deserializer that builds a MyAIFeed.Post from a JSON object with a nested "post" object.
 * The outer object is parsed as a Goat, the nested one as the post, and the result is a copy of
 * the post carrying that goat.
 */
package app.feed.post

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.myai.MyAIFeed

class MyAIFeedPostParser : JsonDeserializer<MyAIFeed.Post> {
    override fun deserialize(element: JsonElement, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): MyAIFeed.Post? {
        return try {
            val postObj: JsonObject = element.asJsonObject
            // The whole outer object, not one of its fields, is mapped onto Goat.
            val goat = Gson().fromJson(postObj, Goat::class.java)
            var post: MyAIFeed.Post? = null
            val postEl: JsonElement? = postObj.get("post")
            if (postEl is JsonObject) {
                // A fresh Gson instance has no adapters registered, so this call does not re-enter
                // this deserializer.
                post = Gson().fromJson(postEl.asJsonObject, MyAIFeed.Post::class.java)
            }
            // A missing or non-JsonObject "post" gives null, even when the goat parsed.
            post?.copy(goat = goat)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }
}
