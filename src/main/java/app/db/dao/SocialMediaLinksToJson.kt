/*
 * Serializes a list of UserGoat.SocialMediaLink to a JSON string through ToJsonContinuation on the
 * IO dispatcher.
 */
@file:JvmName("SocialMediaLinksToJson")

package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat

suspend fun fromUserGoatSocialMediaLinks(links: List<UserGoat.SocialMediaLink>?): String? {
    // A null list gives a null string at once, without switching dispatchers.
    if (links == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(links, null).invokeSuspend(Unit) as String? }
}
