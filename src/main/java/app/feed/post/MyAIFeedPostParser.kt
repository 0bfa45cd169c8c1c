package app.feed.post

import g9.i_2
import g9.m_2
import g9.n
import g9.q_2
import g9.v_2
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.myai.MyAIFeed

class MyAIFeedPostParser : m_2 {
    override fun a(element: n): Any? {
        return try {
            // Same shape as the feed post parser: the goat is read from the outer object, the post
            // from its "post" field.
            val postObj: q_2 = element.b()
            val goat = i_2().b(postObj, Goat::class.java)
            var post: MyAIFeed.Post? = null
            val postEl: n? = postObj.a["post"]
            if (postEl is q_2) {
                post = i_2().b(postEl.b(), MyAIFeed.Post::class.java)
            }
            // A missing or non-q_2 "post" gives null, even when the goat parsed.
            post?.copy(goat = goat)
        } catch (e: v_2) {
            e.printStackTrace()
            null
        }
    }
}
