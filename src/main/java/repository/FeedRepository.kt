/*
 * Wraps four FeedApi calls as suspend functions, each run through the request helper inherited
 * from BaseRepository.
 */
package repository

import app.network.api.FeedApi
import base.BaseRepository

class FeedRepository(@JvmField val api: FeedApi) : BaseRepository() {
    /**
     * The lambda's argument comes from request and is passed unchanged as the last FeedApi
     * argument, as in all four methods.
     */
    suspend fun addPostToFavorite(postId: String) = request { api.likePost(postId, it) }
    suspend fun removePostFromFavorite(id: String) = request { api.unlikePost(id, it) }
    suspend fun createPost(groupId: String, message: String) = request { api.postMessage(groupId, message, it) }
    suspend fun deletePost(groupId: String, message: String) = request { api.unpostMessage(groupId, message, it) }
}
