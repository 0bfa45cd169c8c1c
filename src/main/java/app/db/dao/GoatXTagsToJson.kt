/*
 * Serializes a list of GoatXTag to a JSON string through ToJsonContinuation on the IO dispatcher.
 */
@file:JvmName("GoatXTagsToJson")

package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.GoatXTag

suspend fun fromGoatXTags(tags: List<GoatXTag>?): String? {
    // A null list returns null without switching dispatchers.
    if (tags == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(tags, null).invokeSuspend(Unit) as String? }
}
