/*
 * Checks the promo code screen with two stub users: a friend whose promo code is read straight
 * from the user API, and the app's own user, created last. The screen is added to a bare activity
 * and shows the user's own code. The local apply helper types a code, taps apply and waits for the
 * info dialog; it returns the dialog's title and dismisses it, so the next call finds a new
 * dialog. An unknown code gets the error title, the friend's lowercased code gets the success
 * title, and the cached user then reports a used promo.
 */
package plus.adaptive.goatchat.ui.promo

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.api.UserApi
import base.BaseRepository
import info.InfoDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository

/** The promo code screen (no route in this version) against the stub: an unknown code is refused, a friend's is applied. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeFragmentTest {

    @Test
    fun anUnknownCodeIsRefusedAndAFriendsCodeIsApplied() {
        val friend = StubBackend()
        val friendsCode = runBlocking {
            // An anonymous BaseRepository supplies safeCall around the raw API call; getOrThrow
            // and promo!! fail the test if the friend has no code.
            object : BaseRepository() {}.safeCall { friend.koin.get<UserApi>().getUser(it) }.getOrThrow().promo!!.code
        }
        val backend = StubBackend() // the user of the app, signed in last (its token is the app's)
        try {
            // The splash has cached the user before any screen opens.
            val ownCode = runBlocking { GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow().promo!!.code }
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(R.style.Theme_BrideLin)
            val activity = controller.setup().get()
            val fragment = PromoCodeFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Polled because the code appears only once the cached user loads.
            MainLooper.runUntil { fragment.binding.tvMyPromoCode.text.toString() == ownCode }

            fun apply(code: String): String {
                fragment.binding.etPromoCodeInput.setText(code)
                fragment.binding.btnApply.performClick()
                var dialog: InfoDialogFragment? = null
                MainLooper.runUntil {
                    dialog = activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().firstOrNull()
                    dialog?.view != null
                }
                val title = dialog!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString()
                // Dismissed synchronously so the next apply cannot find this dialog.
                dialog!!.dismissNow()
                return title
            }

            assertEquals(activity.getString(R.string.promo_code_apply_error_title), apply("no-such-code"))
            // Sent lowercased and still expected to succeed.
            assertEquals(activity.getString(R.string.promo_code_apply_success_title), apply(friendsCode.lowercase()))
            // The stub's answer, the user with hasUsedAnyPromo set, replaced the cached user.
            val user = GlobalContext.get().get<UserRepository>().currentUser
            // user is the repository's live value, polled until the replaced user arrives.
            MainLooper.runUntil { user.value?.hasUsedAnyPromo == true }
        } finally {
            // Both stubs are closed even when an assertion fails, the app's user first.
            backend.close()
            friend.close()
        }
    }
}
