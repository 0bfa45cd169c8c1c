/*
 * A parcelable feed post about a Goat, holding its messages and like state. When Gson reads JSON,
 * it maps the likesCount and isLiked keys onto the IGCFeedPost properties likeCount and
 * isFavorite.
 */
package plus.adaptive.goatchat.data.model.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.feed.IGCFeedPost
import plus.adaptive.bridelin.data.model.goat.Goat

@Parcelize
data class FeedPost(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    override val goat: Goat,
    override val messages: List<Message>,
    @SerializedName("likesCount")
    override val likeCount: Int,
    @SerializedName("isLiked")
    override var isFavorite: Boolean,
): IGCFeedPost, Parcelable
