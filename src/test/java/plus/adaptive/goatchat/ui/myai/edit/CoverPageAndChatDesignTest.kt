/*
 * Exercises the cover-page and chat-design editors of an existing My AI through the app's nav
 * graph, against the stub backend. openFromHub creates the My AI, opens the dashboard on the My AI
 * tab, waits for it to move on to the settings hub, clicks one of the hub's rows and returns the
 * screen that row opened. pickImage and answerPicker stand in for the system photo picker by
 * answering the started activity with a file Uri. savedMyAI reads back what the repository holds
 * after the screen saves. The tests share only the per-test StubBackend, which tearDown closes.
 */
package plus.adaptive.goatchat.ui.myai.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import crop.ImageCropDialog
import kotlinx.coroutines.runBlocking
import myai.ui.SelectMyAIChatBgImageDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment
import plus.adaptive.goatchat.ui.myai.edit.cover.EditMyAICoverPageFragment
import plus.adaptive.goatchat.ui.myai.edit.cover.SelectMyAICoverDialogFragment
import plus.adaptive.goatchat.ui.myai.settings.MyAISettingsFragment
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import repository.UserRepository
import java.io.File
import java.net.URL

/**
 * The My AI hub's "Cover page" and "Chat design" rows against the stub: each screen takes a picked image and saves it;
 * an image that cannot be read leaves the cover as it was.
 */
@RunWith(RobolectricTestRunner::class)
class CoverPageAndChatDesignTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stub backend.
     */
    private val backend = StubBackend()
    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = backend.close()

    /** A new My AI, the hub opened from the My AI dashboard, then its row; returns the screen the row opened. */
    private fun <F : Fragment> openFromHub(destination: Int, row: (MyAISettingsFragment) -> View): F {
        // Blocks the test thread until the stub has created the My AI; getOrThrow fails the test
        // at once if creation is refused.
        runBlocking {
            // The nickname gets a suffix of at most nine digits from System.nanoTime, so each test
            // uses a nickname the stub has not seen; the bio test shows that a taken one is
            // refused.
            GlobalContext.get().get<MyAIRepository>().createMyAI(
                NewUserGoat(name = "Design Goat", nickname = "design" + System.nanoTime() % 1_000_000_000, description = "Bakes")
            ).getOrThrow()
            // The user is fetched again once the My AI exists, before any screen is built.
            GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow()
        }
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        activity = controller.setup().get()
        host = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).onPageRefreshed()
        // With a My AI in place, the refreshed dashboard moves on to the settings hub; the wait
        // holds until the nav controller reports it.
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.myAISettingsFragment }
        // The destination's fragment transaction may still be pending, so it is run before
        // primaryNavigationFragment is read.
        host.childFragmentManager.executePendingTransactions()
        // row picks which view of the hub to click, for example the cover-page row in the cover
        // tests.
        row(host.childFragmentManager.primaryNavigationFragment as MyAISettingsFragment).performClick()
        MainLooper.runUntil { host.navController.currentDestination?.id == destination }
        host.childFragmentManager.executePendingTransactions()
        // F is erased at runtime, so a wrong type argument only fails where the caller first uses
        // the result as that type.
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /** The photo picker answers with a 100x100 PNG. */
    private fun pickImage() {
        // The file goes in the activity's cache directory, so the app can open its Uri.
        val image = File(activity.cacheDir, "picked.png")
        // Writes a blank 100x100 ARGB_8888 bitmap as a PNG. PNG is lossless, so the quality
        // argument of 100 has no effect.
        image.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        answerPicker(Uri.fromFile(image))
    }

    /**
     * Must follow a click that launched the picker. It takes the last activity started for a
     * result and hands back RESULT_OK with the Uri as the result's data, as a picker would.
     */
    private fun answerPicker(uri: Uri) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Robolectric's drawable shadow records the resource a drawable was created from, which lets
     * the tests recognise the placeholder.
     */
    private fun shownResource(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * The !! makes a missing My AI fail the test right here.
     */
    private fun savedMyAI(): UserGoat = runBlocking { GlobalContext.get().get<MyAIRepository>().getMyAI()!! }

    @Test
    fun coverPageUploadsThePickedCoverAndSavesItWithItsTexts() {
        val page = openFromHub<EditMyAICoverPageFragment>(R.id.editMyAICoverPageFragment) { it.binding!!.iCoverPage }
        val binding = page.binding!!
        // The title comes from the saved My AI, so once it shows, the screen has loaded it.
        MainLooper.runUntil { binding.tvAppBarTitle.text.toString() == "Design Goat" }
        // No cover yet: the card shows the placeholder.
        assertEquals(R.drawable.my_a_i_background_image_placeholder, shownResource(binding.coverPage.secondImage))

        // The chooser opens as a dialog in the page's child fragment manager; pending transactions
        // are run so the dialog can be found at once.
        binding.btnChangeCover.performClick()
        page.childFragmentManager.executePendingTransactions()
        val chooser = page.childFragmentManager.fragments.single { it is SelectMyAICoverDialogFragment } as SelectMyAICoverDialogFragment
        // The chooser's preview card shows the nickname prefixed with "@".
        assertEquals("@" + savedMyAI().nickname, (chooser.binding!!.myAiCard.dividerView as android.widget.TextView).text.toString())
        // Upload launches the photo picker, which pickImage then answers.
        chooser.binding!!.btnUploadCoverImage.performClick()
        pickImage()
        // The view model's cover URL is set only once the picked image has been uploaded.
        MainLooper.runUntil { page.getViewModel().coverImageUrl.value != null }
        val cover = page.getViewModel().coverImageUrl.value!!

        binding.edtHeader.setText("Fresh bread every morning")
        // Tags are typed with their hashes and saved without them, keeping their case: "#Food
        // #sourdough" is stored as Food and sourdough.
        binding.edtTags.setText("#Food #sourdough")
        binding.btnSave.performClick()
        // Saving returns to the settings hub; the repository is read only after that.
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.myAISettingsFragment }
        val saved = savedMyAI()
        assertEquals(cover, saved.coverImageUrl)
        assertEquals("Fresh bread every morning", saved.headerText)
        assertEquals(listOf("Food", "sourdough"), saved.tagWrappers!!.map { it.tag.title })
    }

    @Test
    fun coverPageKeepsItsCoverWhenThePickedImageCannotBeRead() {
        val page = openFromHub<EditMyAICoverPageFragment>(R.id.editMyAICoverPageFragment) { it.binding!!.iCoverPage }
        MainLooper.runUntil { page.binding!!.tvAppBarTitle.text.toString() == "Design Goat" }
        // A cover is put into the view model directly, so the test can tell whether a failed pick
        // replaces it.
        page.getViewModel().coverImageUrl.value = "generated-cover.png"

        page.binding!!.btnChangeCover.performClick()
        page.childFragmentManager.executePendingTransactions()
        (page.childFragmentManager.fragments.single { it is SelectMyAICoverDialogFragment } as SelectMyAICoverDialogFragment)
            .binding!!.btnUploadCoverImage.performClick()
        // gone.png is never written, so this Uri points at a file that cannot be read.
        answerPicker(Uri.fromFile(File(activity.cacheDir, "gone.png")))
        // uploadResult turning non-null shows the failed pick has been handled, so the cover is
        // checked only after that point.
        MainLooper.runUntil { page.uploadViewModelLazy.value.uploadResult.value != null }
        assertEquals("generated-cover.png", page.getViewModel().coverImageUrl.value)
    }

    @Test
    fun chatDesignCropsThePickedBackgroundToTheChatRatioAndSavesIt() {
        // The chat-design row opens the editor whose preview mimics a chat screen with the My AI's
        // name.
        val page = openFromHub<EditMyAIChatDesignFragment>(R.id.editMyAIChatDesignFragment) { it.binding!!.iChatDesign }
        val binding = page.binding!!
        MainLooper.runUntil { binding.chatPreview.tvGoatName.text.toString() == "Design Goat" }
        // No background yet: the preview shows the placeholder.
        assertEquals(R.drawable.my_a_i_background_image_placeholder, shownResource(binding.chatPreview.ivBg))

        binding.btnChangeBg.performClick()
        page.childFragmentManager.executePendingTransactions()
        // The chooser's empty view acts as its upload button here, so clicking it starts the
        // picker.
        val chooser = page.childFragmentManager.fragments.single { it is SelectMyAIChatBgImageDialogFragment } as SelectMyAIChatBgImageDialogFragment
        (chooser.binding!!.emptyView as View).performClick() // upload
        pickImage()
        // The picked image is not uploaded straight away: a crop dialog opens first in the page's
        // child manager.
        page.childFragmentManager.executePendingTransactions()
        val crop = page.childFragmentManager.fragments.single { it is ImageCropDialog } as ImageCropDialog
        // Confirming the crop starts the upload of the cut image.
        crop.requireView().findViewById<View>(R.id.btn_crop).performClick()
        MainLooper.runUntil { page.getViewModel().chatBgImageUrl.value != null }
        val background = page.getViewModel().chatBgImageUrl.value!!
        // The 100x100 image was cut to the chat's width:height of 0.6923077 before it was uploaded.
        val uploaded = URL(background).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The stub serves the uploaded file at its URL. Here 100 x 0.6923077 = 69.23, which gives
        // a width of 69, while the height stays at 100.
        assertEquals(69 to 100, uploaded.width to uploaded.height)

        binding.btnSave.performClick()
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.myAISettingsFragment }
        // The URL saved on the My AI is the same one the view model held after the upload.
        assertEquals(background, savedMyAI().chatBgImageUrl)
    }
}
