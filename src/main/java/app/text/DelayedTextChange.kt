/*
 * Suspends for delayMillis, then calls onChanged with the editable; cancelling during the wait
 * skips the call.
 */
package app.text

import android.text.Editable
import kotlinx.coroutines.delay

internal suspend fun DelayedTextChange(delayMillis: Long, onChanged: (editable: Editable) -> Unit, editable: Editable) {
    delay(delayMillis)
    onChanged(editable)
}
