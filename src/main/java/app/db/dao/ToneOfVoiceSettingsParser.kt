/*
 * Turns stored JSON text into a list of tone-of-voice settings, decoding off the caller's thread
 * and yielding null for missing or badly formed input.
 */
package app.db.dao

import com.google.gson.JsonSyntaxException
import app.reflect2.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat
import app.feed.post.GsonProvider

class ToneOfVoiceSettingsParser(private val jsonText: String?) {

    suspend fun parse(): List<UserGoat.ToneOfVoiceSetting>? {
        if (jsonText == null) {
            return null
        }
        // The caller suspends while Gson decodes on the Default dispatcher.
        return withContext(Dispatchers.Default) {
            try {
                GsonProvider.getGson().fromJson(
                    jsonText,
                    ToneOfVoiceSettingListType().type
                ) as List<UserGoat.ToneOfVoiceSetting>
            } catch (e: JsonSyntaxException) {
                // A syntax error is printed and mapped to null, so callers cannot tell it apart
                // from absent text.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Carries the full list type, including its element type, to Gson.
     */
    private class ToneOfVoiceSettingListType : TypeToken<List<UserGoat.ToneOfVoiceSetting>>()

}
