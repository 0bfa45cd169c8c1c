/*
 * Asks the feed repository to remove the given post from favorites by its id.
 */
package app.chat

import plus.adaptive.bridelin.data.model.myai.MyAIFeed

class RemovePostFromFavorite(private val viewModel: ChatViewModel, private val post: MyAIFeed.Post) {
    suspend fun execute() {
        viewModel.feedRepository.removePostFromFavorite(id = post.id)
    }
}
