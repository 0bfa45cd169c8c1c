/*
 * Serializes a list of UserGoat.ToneOfVoiceSetting to a JSON string through ToJsonContinuation on
 * the IO dispatcher.
 */
@file:JvmName("ToneOfVoiceToJson")

package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat

/**
 * The result is cast with as String?, so a non-string value from invokeSuspend throws
 * ClassCastException.
 */
suspend fun fromUserGoatToneOfVoiceSettings(settings: List<UserGoat.ToneOfVoiceSetting>?): String? {
    if (settings == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(settings, null).invokeSuspend(Unit) as String? }
}
