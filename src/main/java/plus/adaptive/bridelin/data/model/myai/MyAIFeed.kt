/*
 * Models a feed that mixes chats and posts under one Item interface, where each implementation
 * returns a fixed Type, so code can branch on type without instance checks. Gson's SerializedName
 * maps the JSON keys lastMessageDate, messagesCount, likesCount and isLiked onto the differently
 * named properties.
 */
package plus.adaptive.bridelin.data.model.myai

import com.google.gson.annotations.SerializedName
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.feed.IGCFeedPost
import plus.adaptive.bridelin.data.model.goat.Goat

object MyAIFeed {

    interface Item {

        enum class Type { CHAT, POST }

        val type: Type

    }

    data class Chat(
        val id: String,
        val createdAt: String,
        val updatedAt: String,

        val messages: List<Message>?,

        @SerializedName("lastMessageDate")
        val lastMsgDate: String?,

        @SerializedName("messagesCount")
        val msgCount: Int,

        val country: String?,
        val countryCode: String?,
        val city: String?,

        val osName: String?
    ): Item {

        override val type: Item.Type
            get() = MyAIFeed.Item.Type.CHAT

    }

    /**
     * Post also fills the IGCFeedPost contract through its overridden properties, and isFavorite
     * is the only var in this object, so it can change after parsing.
     */
    data class Post(
        val id: String,
        val createdAt: String,
        val updatedAt: String,

        override val goat: Goat,
        override val messages: List<Message>,

        @SerializedName("likesCount")
        override val likeCount: Int,

        @SerializedName("isLiked")
        override var isFavorite: Boolean
    ) : Item, IGCFeedPost {

        override val type: Item.Type
            get() = MyAIFeed.Item.Type.POST

    }

}
