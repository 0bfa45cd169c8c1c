/*
 * Wraps a single call that asks the feed repository to mark the given post as a favourite.
 */
package app.chat

import plus.adaptive.bridelin.data.model.myai.MyAIFeed

class AddPostToFavorite(private val viewModel: ChatViewModel, private val post: MyAIFeed.Post) {
    suspend fun execute() {
        viewModel.feedRepository.addPostToFavorite(postId = post.id)
    }
}
