/*
 * Opens the My AI bio step the way a user without a My AI reaches it. The dashboard on the My AI
 * tab shows the create page, its container is clicked, and the nav graph moves on to the bio step.
 * The first test picks an avatar through a stubbed picker, fills in name and nickname, and follows
 * the save into the tone-of-voice step. The second test uses a nickname the stub already holds and
 * expects an error dialog instead. Each test builds its own StubBackend and closes it in a finally
 * block.
 */
package plus.adaptive.goatchat.ui.myai.edit.bio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.error.dialog.GenericErrorDialogFragment
import goat.list.MyAIFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import repository.StubBackend
import java.io.File

/** The My AI bio step against the stub: opened by the create page's button, it saves the user's new My AI. */
@RunWith(RobolectricTestRunner::class)
class EditMyAIBioFragmentTest {
    private lateinit var activity: FragmentActivity
    private lateinit var navHost: NavHostFragment

    /** The app's navigation graph in an activity that opens the dashboard on the My AI tab, as MainActivity does. */
    private fun openBioFromTheCreatePage(): EditMyAIBioFragment {
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        activity = controller.setup().get()
        navHost = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()

        var createPage: MyAIFragment? = null
        MainLooper.runUntil {
            // The create page is nested inside the dashboard and its tab, so find searches the
            // whole fragment tree rather than a single manager.
            createPage = find(navHost, MyAIFragment::class.java)
            createPage?.binding != null
        }
        // Clicking the create page's container is what navigates to the bio step.
        createPage!!.binding!!.container.performClick()
        MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.editMyAIBioFragment }
        var bio: EditMyAIBioFragment? = null
        MainLooper.runUntil {
            // The bio fragment counts as found only once its view binding exists, because the test
            // uses the binding straight away.
            bio = navHost.childFragmentManager.fragments.firstOrNull { it is EditMyAIBioFragment && it.binding != null } as EditMyAIBioFragment?
            bio != null
        }
        return bio!!
    }

    /**
     * Depth-first search in fragment order: each child is checked before its own children, so the
     * first match in that order is returned, or null if the tree holds none.
     */
    private fun <F : Fragment> find(parent: Fragment, type: Class<F>): F? {
        for (child in parent.childFragmentManager.fragments) {
            if (type.isInstance(child)) return type.cast(child)
            // The ?.let returns from find as soon as a subtree reports a match.
            find(child, type)?.let { return it }
        }
        return null
    }

    @Test
    fun createButtonOpensTheBioStepWhichUploadsTheAvatarAndCreatesTheMyAI() {
        // The backend is created inside the test and closed in finally, so it is released even
        // when an assertion fails.
        val backend = StubBackend()
        try {
            val bio = openBioFromTheCreatePage()
            val binding = bio.binding!!
            // The create page opens the bio step with createFlow set, and that flag decides where
            // the step goes after saving.
            assertTrue(bio.navArgsLazy.value.let { (it as app.assistant.editbio.EditMyAIBioFragmentArgs).createFlow })
            // In the create flow, the app bar header shows the create string.
            assertEquals(bio.getString(R.string.create), binding.tvAppBarHeader.text.toString())

            // The avatar comes from the photo picker and is uploaded to the stub.
            binding.clGoatAvatar.performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            // These four bytes form no image, yet the upload still succeeds, so the test checks
            // the avatar URL the stub returns rather than the picture.
            val image = File(activity.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            // avatarUrl is set after the upload answers; isNullOrEmpty also treats an empty string
            // as not yet set.
            MainLooper.runUntil { !bio.getViewModel().avatarUrl.value.isNullOrEmpty() }
            val avatarUrl = bio.getViewModel().avatarUrl.value!!
            // Upload URLs from the stub contain "/files/"; the URL itself serves as the assertion
            // message.
            assertTrue(avatarUrl, avatarUrl.contains("/files/"))
            // Once an avatar is present, the label switches to the edit-avatar text.
            assertEquals(bio.getString(R.string.edit_avatar), binding.tvEditGoatAvatar.text.toString())

            // A suffix of at most nine digits keeps this nickname apart from earlier runs and from
            // the stub's seed goats.
            val nickname = "bio" + System.nanoTime() % 1_000_000_000
            binding.etName.setText("Bio Goat")
            binding.etNickname.setText(nickname)
            binding.btnContinue.performClick()

            var saved: UserGoat? = null
            MainLooper.runUntil {
                // saveResult wraps a Result; getOrNull stays null until a save has succeeded, so
                // the wait ends only on success.
                saved = bio.getViewModel().saveResult.value?.content?.getOrNull()
                saved != null
            }
            assertEquals("Bio Goat", saved!!.name)
            assertEquals(nickname, saved!!.nickname)
            assertEquals(avatarUrl, saved!!.avatarUrl)
            // In the create flow the saved My AI goes on to the tone-of-voice step.
            MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.editMyAIToneOfVoiceFragment }
        } finally {
            backend.close()
        }
    }

    @Test
    fun aTakenNicknameIsShownWithItsAt() {
        val backend = StubBackend()
        try {
            val bio = openBioFromTheCreatePage()
            // The avatar is put into the view model directly, so the picker step is skipped.
            bio.getViewModel().avatarUrl.value = "https://example.org/avatar.png"
            bio.binding!!.etName.setText("Another chef")
            bio.binding!!.etNickname.setText("chef") // a seed goat's nickname
            bio.binding!!.btnContinue.performClick()

            var dialog: GenericErrorDialogFragment? = null
            MainLooper.runUntil {
                // The dialog is added to the bio step's own child manager. Waiting for its view
                // means it has been shown, not just added.
                dialog = bio.childFragmentManager.fragments.firstOrNull { it is GenericErrorDialogFragment && it.view != null } as GenericErrorDialogFragment?
                dialog != null
            }
            // The subtitle travels in the dialog's arguments under "extra_subtitle", formatted
            // from the nickname with its "@", here "@chef".
            val subtitle = dialog!!.requireArguments().getString("extra_subtitle")
            assertEquals(bio.getString(R.string.err_my_a_i_nickname_is_taken_subtitle, "@chef"), subtitle)
            // A refused save leaves the nav controller on the bio step.
            assertEquals(R.id.editMyAIBioFragment, navHost.navController.currentDestination?.id)
        } finally {
            backend.close()
        }
    }
}
