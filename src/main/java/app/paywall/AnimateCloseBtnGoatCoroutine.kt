/*
 * Reveals this paywall dialog's close button after the remote-config delay with a 600 ms fade
 * targeted at it alone.
 */
@file:JvmName("AnimateCloseBtnGoatCoroutine")
package app.paywall

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.feed.post.RemoteConfigManager
import kotlinx.coroutines.delay

suspend fun animateCloseBtnGoatCoroutine(fragment: SubscriptionPaywallDialog) {
    delay(RemoteConfigManager.getPaywallCrossAppearSeconds() * 1000L)
    // The fade below shows the button.
    fragment.binding?.ivBtnClose?.let {
        val transition = Fade().apply {
            duration = 600L
            addTarget(it.id)
        }
        // Starting the transition before the visibility change lets it capture and animate that
        // change.
        TransitionManager.beginDelayedTransition(fragment.binding!!.root, transition)
        it.visibility = View.VISIBLE
    }
}
