/*
 * A feed post exposes its goat, like count and messages read-only. Only isFavorite can be set, so
 * a favorite toggle changes the post in place.
 */
package plus.adaptive.bridelin.data.model.feed

import java.io.Serializable

import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.goat.Goat

/**
 * Serializable feed entry pairing a goat with its messages and likes.
 */
interface IGCFeedPost : Serializable {

    val goat: Goat

    val likeCount: Int

    val messages: List<Message>

    /**
     * Favorite is the only mutable field the interface exposes.
     */
    var isFavorite: Boolean
}
