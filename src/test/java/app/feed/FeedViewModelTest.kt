/*
 * Creates a feed post from a real answer and checks that FeedViewModel lists it and that it can be
 * liked. Inside runBlocking the first popular goat's chat is fetched, a message is sent through
 * ChatRepository, and the last returned message is posted to the feed. MainLooper.firstPage then
 * reads the first page of the view model's paging data and finds the post carrying the answer's
 * id. Adding that post to favourites through the view model's repository must succeed.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.feed.GCFeedPost
import repository.ChatRepository
import repository.FeedRepository
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {
    private val backend = StubBackend()
    private val feed = FeedRepository(backend.koin.get())
    private val viewModel = FeedViewModel(feed)

    @After
    fun close() = backend.close()

    /** A goat's answer posted to the feed shows in the feed, and the post can be liked from it. */
    @Test
    fun postedAnswerIsShownAndLiked() {
        val postId = runBlocking {
            val goats = GoatRepository(backend.koin.get())
            val goat = goats.fetchGoatAggregateSet().getOrThrow().popularBots.first()
            val chat = goats.fetchChat(goat.id).getOrThrow()
            val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())
            // The last message returned by the send is the goat's answer; its id is what the feed
            // post must contain.
            val answer = chats.sendMessage(chat.id, "Tell me about mountains").getOrThrow().messages.last()
            feed.createPost(chat.id, answer.id).getOrThrow()
            answer.id
        }

        // feedState is cast to LiveData of PagingData so firstPage can read it; the suppression
        // covers the unchecked generic cast.
        @Suppress("UNCHECKED_CAST")
        val posts = MainLooper.firstPage(viewModel.feedState as androidx.lifecycle.LiveData<androidx.paging.PagingData<GCFeedPost>>)
        // first throws if no post on the first page holds the answer, failing the test.
        val post = posts.first { p -> p.messages.any { it.id == postId } }

        // Stays null until the launched call returns, which is what the wait polls for.
        var liked: Result<Any>? = null
        viewModel.viewModelScope.launch { liked = viewModel.feedRepository.addPostToFavorite(post.id) }
        MainLooper.runUntil { liked != null }
        assertTrue(liked!!.isSuccess)
    }
}
