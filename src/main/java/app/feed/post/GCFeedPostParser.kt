package app.feed.post

import g9.i_2
import g9.m_2
import g9.n
import g9.q_2
import g9.v_2
import plus.adaptive.bridelin.data.model.feed.GCFeedPost
import plus.adaptive.bridelin.data.model.goat.Goat

class GCFeedPostParser : m_2 {
    override fun a(element: n): Any? {
        return try {
            // Any v_2 raised while reading the element yields null instead of propagating.
            val postObj: q_2 = element.b()
            val goat = i_2().b(postObj, Goat::class.java)
            var post: GCFeedPost? = null
            val postEl: n? = postObj.a["post"]
            if (postEl is q_2) {
                post = i_2().b(postEl.b(), GCFeedPost::class.java)
            }
            // Null when "post" is absent or not a q_2; otherwise the post gets the goat parsed
            // from the outer object.
            post?.copy(goat = goat)
        } catch (e: v_2) {
            e.printStackTrace()
            null
        }
    }
}
