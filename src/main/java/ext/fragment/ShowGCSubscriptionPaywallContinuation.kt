/*
 * Chooses and shows one subscription paywall from a lifecycle-bound coroutine, based on the passed
 * goat and the user's own goat loaded from the repository. Nothing is shown when the view model
 * has no plans or the fragment's state is already saved. Otherwise the shown paywall calls
 * onComplete when dismissed.
 */
package ext.fragment

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.paywall.GCSubscriptionPaywallDialog
import app.paywall.SubscriptionPaywallDialog
import app.paywall.SubscriptionPaywallFragment
import app.billing2.SubscriptionViewModel
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.UserGoat

/**
 * Shows the GC subscription paywall that fits the given goat.
 */
fun Fragment.showGCSubscriptionPaywall(
    viewModel: SubscriptionViewModel,
    goat: Goat?,
    onComplete: () -> Unit = {}
) {
    lifecycleScope.launch {
        if (viewModel.plans.isEmpty()) return@launch
        
        // Loaded before the isStateSaved check, so that check reflects the fragment's state after
        // this suspend call returns.
        val userGoat: UserGoat? = viewModel.myAIRepository.getMyAI()

        if (!isStateSaved) { // dialogs are only shown while the state is not yet saved
            // With no goat passed, the user's own goat decides: none gives the generic dialog, one
            // gives the fragment built for it.
            if (goat == null) {
                if (userGoat == null) {
                    GCSubscriptionPaywallDialog().apply {
                        dismissListener = GCSubscriptionPaywallDialog.DismissListener { onComplete() }
                    }.show(childFragmentManager, GCSubscriptionPaywallDialog::class.simpleName)
                } else {
                    SubscriptionPaywallFragment.Factory.newInstance(userGoat).apply {
                        dismissListener = SubscriptionPaywallFragment.OnDismissListener { onComplete() }
                    }.show(childFragmentManager, SubscriptionPaywallFragment::class.simpleName)
                }
            } else if (goat.id == userGoat?.id) {
                SubscriptionPaywallFragment.Factory.newInstance(userGoat).apply {
                    dismissListener = SubscriptionPaywallFragment.OnDismissListener { onComplete() }
                }.show(childFragmentManager, SubscriptionPaywallFragment::class.simpleName)
            } else {
                SubscriptionPaywallDialog().apply {
                    // A goat not matching the user's goat is handed to this dialog in its
                    // arguments under the key extra_goat.
                    arguments = bundleOf("extra_goat" to goat)
                    dismissListener = SubscriptionPaywallDialog.DismissListener { onComplete() }
                }.show(childFragmentManager, SubscriptionPaywallDialog::class.simpleName)
            }
        }

    }
}
