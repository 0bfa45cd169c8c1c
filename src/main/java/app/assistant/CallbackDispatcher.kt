/*
 * Routes callbacks from LiveData observers, Play Services tasks, Firebase components and app
 * dialogs or adapters to one target object, and the integer kind given at construction picks the
 * behaviour. Each method casts target to the type its own kind values expect, so one kind number
 * can mean different targets in different methods: kind 15 is a GoatPickerDialog in onGoatSelected
 * but an EditMyAIAccessFragment in onChanged. If kind and target do not match, the target cast
 * throws ClassCastException on the first call. Private helpers hold the longer onChanged branches.
 * List branches rebuild their items, diff them against the adapter's current list, then replace
 * that list in place.
 */
package app.assistant

import actions.Action
import actions.ActionsAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import attachments.FilesAdapter
import bookmarks.BookmarksDialog
import categories.CategoriesFragment
import app.chat.ui.ChatAdapter
import app.myai.consumer.ChatFragment
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber
import com.google.firebase.messaging.WithinAppServiceConnection
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import conversation.ConversationFragment
import databinding.PosterBinding
import dates.formatDate
import dates.isSameDay
import dates.parseDate
import discover.DiscoverFragment
import emailinput.EmailInputFragment
import emailsetup.EmailSetupFragment
import emailverify.EmailVerifyFragment
import explore.ExploreFragment
import extensions.adjustmentScrollToLastItem
import extensions.showToast
import app.chat.filechat.FileChatAdapter
import filechat.FileChatFragment
import filechat.MessageActionsDialog
import gallery.GalleryFragment
import gallery.ImageViewerDialog
import app.feed.ImagesAdapter
import goatimage.GoatImageDialog
import goatpicker.GoatPickerDialog
import goatprofile.GoatProfileAdapter
import goatprofile.GoatProfileDialog
import goatsearch.GoatSearchDialog
import app.search2.GoatSearchViewModel
import helpers.formatAmount
import helpers.loadImage
import kotlinx.coroutines.launch
import options.OptionsAdapter
import org.json.JSONException
import paywall.PaywallDialog
import paywall.PaywallFragment
import paywall.PerksAdapter
import paywall.PlanPickerFragment
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.core.ui.view.GCEditText
import plus.adaptive.goatchat.core.ui.view.GCProgressBar
import plus.adaptive.goatchat.core.ui.view.MyAIButton
import plus.adaptive.goatchat.data.model.User
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.myai.edit.access.EditMyAIAccessFragment
import plus.adaptive.goatchat.ui.myai.edit.bio.EditMyAIBioFragment
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsAdapter
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsFragment
import plus.adaptive.goatchat.ui.myai.edit.intro.EditMyAIChatIntroFragment
import plus.adaptive.goatchat.ui.myai.edit.tone.EditMyAIToneOfVoiceFragment
import plus.adaptive.goatchat.ui.myai.email.MyAIEmailConfirmationFragment
import plus.adaptive.goatchat.ui.myai.settings.MyAISettingsFragment
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment
import plus.adaptive.goatchat.ui.settings.support.ContactUsFragment
import plus.adaptive.goatchat.ui.splash.SplashActivity
import prompts.PromptsAdapter
import prompts.PromptsDialog
import repository.SearchPagingSourceFactory
import review.ReviewFlow
import share.ShareOption
import share.ShareOptionsAdapter
import sharemyai.ShareMyAIDialog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One callback object shared by many screens and libraries; [kind] selects the target type and the behaviour.
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) :
    Observer<Any?>,
    androidx.arch.core.util.Function<Any?, Any?>,
    com.google.android.datatransport.runtime.retries.Function<Any?, Any?, Throwable>,
    BreadcrumbSource,
    Deferred.DeferredHandler<Any?>,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    PaywallDialog.Listener,
    FileChatFragment.Callback,
    ActionsAdapter.Listener,
    PromptsDialog.Listener,
    PromptsAdapter.Listener,
    GoatImageDialog.Listener,
    GoatProfileDialog.Listener,
    GoatPickerDialog.Listener,
    BookmarksDialog.Listener,
    GoatPickerDialog.Callback,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    OptionsAdapter.Listener,
    ShareOptionsAdapter.Listener {

    /**
     * Fills the app bar of EditMyAIAccessFragment from the observed goat and is reached from
     * onChanged kind 15. A null or empty avatar URL shows the placeholder and hides the image
     * card. Otherwise the card is shown and the image is loaded with a loading drawable. The
     * binding is read with !!, so this must run only while the fragment's view exists.
     */
    private fun updateAccessHeader(
        goat: UserGoat?
    ) {
        val fragment = target as EditMyAIAccessFragment

        val avatarUrl = goat?.avatarUrl
        val name = goat?.name

        if (avatarUrl.isNullOrEmpty()) {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = true
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = false
        } else {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = false
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = true

            fragment.binding!!.ivAppBarGoatAvatar.loadImage(
                imageUrl = avatarUrl,
                loadingImageResId = R.drawable.bg_image_loading
            )
        }

        // An empty or missing name falls back to the create label, so a goat without a name shows
        // that label in the header.
        fragment.binding!!.tvAppBarGoatName.text =
            if (name.isNullOrEmpty()) fragment.getString(R.string.create)
            else name

        // The switch is checked only when isPublic is exactly false. A null goat or a null
        // isPublic leaves it unchecked.
        fragment.binding!!.switchPrivate.isChecked =
            (goat?.isPublic == false)
    }

    /**
     * Builds the same avatar and name header as updateAccessHeader, this time for
     * EditMyAIBioFragment (onChanged kind 16). It also loads the name and nickname into the edit
     * fields.
     */
    private fun updateBioHeader(
        goat: UserGoat?
    ) {
        val fragment = target as EditMyAIBioFragment

        val avatarUrl = goat?.avatarUrl
        val name = goat?.name
        val nickname = goat?.nickname

        if (avatarUrl.isNullOrEmpty()) {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = true
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = false
        } else {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = false
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = true

            fragment.binding!!.ivAppBarGoatAvatar.loadImage(
                imageUrl = avatarUrl,
                loadingImageResId = R.drawable.bg_image_loading
            )
        }

        // When the name is missing, the header shows the create label and the name field is
        // cleared with setText(null), so the field never holds the label text.
        if (name.isNullOrEmpty()) {
            fragment.binding!!.tvAppBarGoatName.text = fragment.getString(R.string.create)
            fragment.binding!!.etName.setText(null)
        } else {
            fragment.binding!!.tvAppBarGoatName.text = name
            fragment.binding!!.etName.setText(name)
        }

        // A missing nickname clears the field instead of keeping whatever it showed before.
        if (nickname.isNullOrEmpty()) {
            fragment.binding!!.etNickname.setText(null)
        } else {
            fragment.binding!!.etNickname.setText(nickname)
        }
    }

    /**
     * Shows a one-based counter: position 0 in a list of five images gives "1/5". It is reached
     * from onChanged kind 19. When the binding is null the update is skipped, whereas the other
     * helpers dereference with !!.
     */
    private fun updatePageCounter(
        position: Int
    ) {
        val dialog = target as ImageViewerDialog

        val counter: TextView? = dialog.binding?.tvCounter
        if (counter != null) {
            counter.text = "${position + 1}/${dialog.images.size}"
        }
    }

    /**
     * Disables the continue button for as long as isSaving is true, so it cannot be tapped during
     * a save (onChanged kind 20).
     */
    private fun setSaveEnabled(
        isSaving: Boolean
    ) {
        val fragment = target as EditMyAIChatIntroFragment

        fragment.binding!!.btnContinue.isEnabled = !isSaving
    }

    /**
     * Ignores the observed loading flag; any emission just makes the fragment recompute its
     * continue button (onChanged kind 21).
     */
    private fun refreshToneOfVoice(
        isLoading: Boolean?
    ) {
        val fragment = target as EditMyAIToneOfVoiceFragment

        fragment.updateContinueButton()
    }

    /**
     * Chooses one of three header and button states from the user (onChanged kind 22). No email
     * gives the no-email header and the confirm label. An unverified email gives the to-verify
     * header and the resend label. A verified email gives the confirmed header and the confirm
     * label. A null user counts as having no email and not being verified.
     */
    private fun updateEmailState(
        user: User?
    ) {
        val fragment = target as MyAIEmailConfirmationFragment

        val email = user?.email
        val isVerified = user?.isVerified ?: false

        if (email.isNullOrEmpty()) {
            fragment.binding!!.tvHeader.text =
                fragment.getString(R.string.my_a_i_email_confirmation_header_no_email)
            (fragment.binding!!.btnConfirm as MyAIButton).text =
                fragment.getString(R.string.confirm)
        } else if (isVerified.not()) {
            fragment.binding!!.tvHeader.text =
                fragment.getString(R.string.my_a_i_email_confirmation_header_to_verify)
            (fragment.binding!!.btnConfirm as MyAIButton).text =
                fragment.getString(R.string.resend_email)
        } else {
            fragment.binding!!.tvHeader.text =
                fragment.getString(R.string.my_a_i_email_confirmation_header_confirmed)
            (fragment.binding!!.btnConfirm as MyAIButton).text =
                fragment.getString(R.string.confirm)
        }

        (fragment.binding!!.etEmail as GCEditText).setText(email)

        // Resend visibility is recomputed last, after the header and the email field show the new
        // user.
        fragment.updateResendVisibility()
    }

    /**
     * Fills the settings app bar for onChanged kind 23, handling the avatar the same way as the
     * other headers.
     */
    private fun updateSettingsHeader(
        userGoat: UserGoat?
    ) {
        val fragment = target as MyAISettingsFragment

        val avatarUrl = userGoat?.avatarUrl
        val name = userGoat?.name

        if (avatarUrl.isNullOrEmpty()) {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = true
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = false
        } else {
            fragment.binding!!.ivAppBarGoatAvatarPlaceholder.isVisible = false
            fragment.binding!!.cvIvAppBarGoatAvatar.isVisible = true

            fragment.binding!!.ivAppBarGoatAvatar.loadImage(
                imageUrl = avatarUrl,
                loadingImageResId = R.drawable.bg_image_loading
            )
        }

        // There is no fallback label here, so a null name leaves the title empty.
        fragment.binding!!.tvAppBarGoatName.text = name
    }

    /**
     * Shows either the share option list or the progress bar, never both at once (onChanged kind
     * 24).
     */
    private fun updateShareState(
        isLoading: Boolean
    ) {
        val dialog = target as ShareMyAIDialog

        dialog.binding!!.rvShareOptions.isVisible = !isLoading
        (dialog.binding!!.pbShare as GCProgressBar).isVisible = isLoading
    }

    /**
     * submitData suspends, so it is launched in the view lifecycle scope and is cancelled when the
     * fragment's view is destroyed (onChanged kind 25).
     */
    private fun onInterestsChanged(
        pagingData: PagingData<Any>
    ) {
        val fragment = target as UserInterestsPickerFragment

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.submitData(pagingData = pagingData)
        }
    }

    /**
     * Reached from onChanged for any kind above 25. An empty list only hides the list view; the
     * adapter keeps its previous items until a non-empty list arrives.
     */
    private fun updateFiles(
        files: List<Nothing>
    ) {
        val fragment = target as ContactUsFragment

        if (files.isEmpty()) {
            fragment.binding!!.rvFiles.isVisible = false
        } else {
            val rvFiles = fragment.binding!!.rvFiles
            rvFiles.isVisible = true

            val adapter = rvFiles.adapter
            if (adapter != null) {
                val filesAdapter = adapter as? FilesAdapter
                if (filesAdapter != null) {
                    val oldItems = filesAdapter.items
                    // The diff is computed before oldItems is cleared and refilled, because the
                    // callback receives that same list object. In the opposite order the new list
                    // would be compared with itself. If the adapter is not a FilesAdapter, no
                    // items change, but the list view is still made visible.
                    val result = DiffUtil.calculateDiff(FilesAdapter.DiffCallback(oldItems, files))
                    oldItems.clear()
                    oldItems.addAll(files)
                    result.dispatchUpdatesTo(filesAdapter)
                }
            }
        }

        // The send button state is refreshed on every emission, including an empty list.
        fragment.updateSendButton()
    }

    /**
     * Kinds 15 and 16 pass the chosen goat to the dialog's own listener and then dismiss the
     * dialog. With no listener, the dialog stays open and the choice is dropped. Any other kind
     * opens the goat from the dashboard.
     */
    override fun onGoatSelected(
        goat: Goat
    ) {
        when (kind) {
            15 -> {
                val dialog = target as GoatPickerDialog

                val listener = dialog.listener
                if (listener != null) {
                    listener.onGoatSelected(goat)
                    dialog.dismiss()
                }
            }
            16 -> {
                val dialog = target as GoatImageDialog

                val listener = dialog.listener
                if (listener != null) {
                    listener.onGoatSelected(goat)
                    dialog.dismiss()
                }
            }
            else -> {
                val fragment = target as DashboardFragment

                fragment.openBrideLin(goat)
            }
        }
    }

    /**
     * Two functions share this entry point. Kind 1 performs one datatransport upload for
     * CctTransportBackend and returns its HttpResponse. Any other kind maps a search string to a
     * LiveData of paged results for GoatSearchViewModel.
     */
    override fun apply(
        input: Any?
    ): Any? {
        when (kind) {
            1 -> {
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.HttpRequest

                val url = request.url
                Logging.i("CctTransportBackend", "Making request to: %s", url)
                // Each call opens a new connection from the request URL. The connect timeout is
                // fixed at 30000 ms, while the read timeout comes from the backend.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Automatic redirects are turned off, so the redirect branch below can hand the
                // Location header back to the caller.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                // The body is sent as gzip-compressed JSON, which matches the Content-Encoding and
                // Content-Type headers set here.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // The encoder writes through a GZIPOutputStream. The inner use closes that
                    // stream first, so the gzip trailer is written before the connection's stream
                    // is closed.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subtypes of IOException, so
                    // they have to be caught before it. These two map to 500, while encoding and
                    // other I/O failures map to 400. Every error response carries no redirect URL
                    // and a zero wait.
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }

                // Reading responseCode blocks until the server's status line has arrived.
                val responseCode = connection.responseCode
                Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

                // Example: a 302 with a Location header returns HttpResponse(302, that URL, 0),
                // and the caller decides whether to retry there.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
                }
                // Any other non-200 code, such as 404 or 503, returns with no redirect URL and a
                // zero wait.
                if (responseCode != 200) {
                    return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                }

                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        // nextRequestWaitMillis from the JSON LogResponse becomes the third field,
                        // so a 200 is the only outcome that can carry a non-zero wait.
                        val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                    }
                }
            }
            else -> {
                val viewModel = target as GoatSearchViewModel
                val query = input as String

                // An empty query is passed to the paging source factory as null.
                val searchQuery = if (query.length == 0) null else query
                val repository = viewModel.repository
                // Uses a page size of 20 and no initial key. A new Pager and a new LiveData are
                // built on every call.
                val config = PagingConfig(20)
                val pagingSourceFactory = SearchPagingSourceFactory(repository, searchQuery)

                return Pager(
                    config,
                    null,
                    pagingSourceFactory
                ).flow.asLiveData()
            }
        }
    }

    /**
     * Runs as a critical section under a synchronization guard. It resets the uploader's client
     * health metrics and returns null as the section's result.
     */
    override fun execute(): Any? {
        (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader).clientHealthMetricsStore.resetClientMetrics()

        return null
    }

    override fun onActionSelected(
        action: Action
    ) {
        val dialog = target as MessageActionsDialog

        // Ordinal 4 copies the message text, ordinal 6 hands the message to the listener.
        val ordinal = action.ordinal
        // Any other ordinal does nothing and leaves the dialog open.
        if (ordinal != 4) {
            if (ordinal == 6) {
                val listener = dialog.listener
                if (listener != null) {
                    listener.onMessageAction(dialog.message)
                }
                // The dialog is dismissed even when no listener is set.
                dialog.dismiss()
            }
        } else {
            val context = dialog.context
            if (context != null) {
                // The app name is used as the clip label, and the message text is the clip
                // content.
                val appName = dialog.getString(com.karumi.dexter.R.string.app_name)
                val clipboard = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val clip = ClipData.newPlainText(appName, dialog.message.text)
                clipboard.setPrimaryClip(clip)

                context.showToast(
                    message = dialog.getString(
                        R.string.notif_copied
                    )
                )
            }
            // The dialog is dismissed even when it has no context and nothing was copied.
            dialog.dismiss()
        }
    }

    /**
     * Called once the deferred provider of the native component resolves. The component is stored
     * in the proxy's availableNativeComponent.
     */
    override fun handle(
        provider: Provider<Any?>
    ) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy

        // Level 3 is Log.DEBUG, so the line is written only when debug logging is allowed for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The cast throws ClassCastException if the provider yields a different type.
        val component = provider.get() as CrashlyticsNativeComponent
        proxy.availableNativeComponent.set(component)
    }

    /**
     * Both steps run under the proxy's monitor, so other code synchronized on the proxy sees them
     * as one step. While the source is still the disabled one, the handler is also kept in
     * breadcrumbHandlerList. In every case it is registered with whichever source is current.
     */
    override fun registerBreadcrumbHandler(
        handler: BreadcrumbHandler?
    ) {
        val deferred = target as AnalyticsDeferredProxy

        synchronized(deferred) {
            if (deferred.breadcrumbSource is DisabledBreadcrumbSource) {
                deferred.breadcrumbHandlerList.add(handler)
            }
            deferred.breadcrumbSource.registerBreadcrumbHandler(handler)
        }
    }

    override fun onShareOptionSelected(
        option: ShareOption
    ) {
        val dialog = target as ShareMyAIDialog

        // Ordinal 0 copies the link, ordinal 7 shares it as text, all others share the poster image.
        val ordinal = option.ordinal
        if (ordinal != 0) {
            if (ordinal != 7) {
                // An image URI that is already prepared is shared directly. Otherwise the poster
                // view is drawn to a bitmap on the calling thread, and the view model shares it in
                // its own scope. drawToBitmap requires the poster to be laid out.
                val imageUri = dialog.viewModel.imageUri
                if (imageUri != null) {
                    dialog.shareImage(imageUri, option)
                } else {
                    val poster: ConstraintLayout = (dialog.binding!!.iPoster as PosterBinding).root
                    val bitmap = poster.drawToBitmap()
                    val viewModel = dialog.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.shareImage(option, bitmap)
                    }
                }
            } else {
                // If the goat has not been loaded, nothing is shared and no feedback is shown.
                val goat = dialog.viewModel.myAI.value
                if (goat != null) {
                    val url = dialog.getString(
                        R.string.url_goat_chat_goat,
                        goat.nickname
                    )
                    val message = dialog.getString(R.string.goat_share_text, goat.name, url)
                    // Sends a plain-text ACTION_SEND intent holding the name and link, wrapped in
                    // a chooser with no title.
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, message)
                        type = "text/plain"
                    }

                    dialog.startActivity(Intent.createChooser(intent, null))
                }
            }
        } else {
            // The copy path needs both a loaded goat and a context. It copies the same nickname
            // link used by the text share, labelled with the app name, and then shows a toast.
            val goat = dialog.viewModel.myAI.value
            if (goat != null) {
                val context = dialog.context
                if (context != null) {
                    val appName = dialog.getString(com.karumi.dexter.R.string.app_name)
                    val textToCopy = dialog.getString(
                        R.string.url_goat_chat_goat,
                        goat.nickname
                    )
                    val clipboard = context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    val clip = ClipData.newPlainText(appName, textToCopy)

                    clipboard.setPrimaryClip(clip)

                    context.showToast(
                        message = dialog.getString(
                            R.string.notif_copied
                        )
                    )
                }
            }
        }
    }

    /**
     * Kinds 21 and 22 retry the failed load of the explore or discover paging adapter. Any other
     * kind asks the splash view model to retry, passing the activity.
     */
    override fun onRetry() {
        when (kind) {
            21 -> {
                val fragment = target as ExploreFragment

                fragment.adapter.retry()
            }
            22 -> {
                val fragment = target as DiscoverFragment

                fragment.adapter.retry()
            }
            else -> {
                val activity = target as SplashActivity

                activity.viewModel.retry(activity)
            }
        }
    }

    /**
     * Maps each observed LiveData value to one screen update, chosen by kind. Casts of value to
     * generic types are unchecked, but the cast of target to the screen type fails at once if the
     * observer was built with the wrong kind.
     */
    override fun onChanged(
        value: Any?
    ) {
        when (kind) {
            0 -> {
                val fragment = target as PagedItemsFragment
                val pagingData = value as PagingData<Any>

                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.submitData(pagingData = pagingData)
                }
            }
            1 -> {
                // Kind 1 passes the value unchanged to a function held as target.
                val function = target as (Any?) -> Unit

                function.invoke(value)
            }
            2 -> {
                // Kind 2 rebuilds the whole file chat list on each emission. It maps messages to
                // items, inserts day headers, fills in neighbour view types, and then diffs the
                // result into the adapter.
                val fragment = target as FileChatFragment
                val messages = value as List<IMessage>

                val adapter = (fragment.binding!!.rvMessages as RecyclerView).adapter as? FileChatAdapter
                if (adapter != null) {
                    val items = ArrayList<FileChatAdapter.Item>()
                    for (message in messages) {
                        val item: FileChatAdapter.Item? = when (message.sender) {
                            IMessage.Sender.BOT -> {
                                // Bot messages need the adapter's bookmark. While the bookmark is
                                // null, every bot message, responding indicator and boost item is
                                // left out of the list.
                                val bookmark = adapter.bookmark
                                if (bookmark != null) {
                                    when (message) {
                                        is FileChat.Message -> FileChatAdapter.AiMessageItem(bookmark, message, 0, 0)
                                        is FileChat.RespondingMessage -> FileChatAdapter.RespondingItem(bookmark, 0, 0)
                                        is GoatBoostMessage -> FileChatAdapter.BoostItem(bookmark, 0, 0)
                                        else -> null
                                    }
                                } else {
                                    null
                                }
                            }
                            IMessage.Sender.USER -> {
                                // User messages appear only when they are a FileChat.Message;
                                // other user message types are skipped.
                                if (message is FileChat.Message) FileChatAdapter.UserMessageItem(message) else null
                            }
                            else -> null
                        }
                        if (item != null) {
                            items.add(item)
                        }
                    }

                    // Only AI and user messages carry a date. Responding and boost items are
                    // skipped here, so they never start a header.
                    val dates = items.mapNotNull { item ->
                        when (item) {
                            is FileChatAdapter.AiMessageItem -> parseDate(item.message.createdAt)
                            is FileChatAdapter.UserMessageItem -> parseDate(item.message.createdAt)
                            else -> null
                        }
                    }
                    // distinctBy keeps the first date seen for each day label, so messages are
                    // expected in time order. Each header carries the full date of the first
                    // message of its day.
                    val dateItems = dates
                        .distinctBy { formatDate(it, "d MMMM") }
                        .map { FileChatAdapter.DateItem(it) }

                    // Insert a date header before the first message of each day.
                    val merged = ArrayList<FileChatAdapter.Item>()
                    // Worked example: messages m1 and m2 on 1 March at 10:00 and 11:00, and m3 on
                    // 2 March at 09:00, give headers H1 (1 March 10:00) and H2 (2 March 09:00). m1
                    // matches H1, so H1 is added and m1 is checked again; H2 is later than m1, so
                    // m1 is added. m2 follows in the same way, and then m3 matches H2. Result: H1,
                    // m1, m2, H2, m3.
                    var itemIndex = 0
                    var dateIndex = 0
                    // Each pass advances exactly one of the two indexes. Once dateIndex passes the
                    // last header, getOrNull returns null, so the loop ends after at most
                    // items.size plus the header count passes.
                    while (itemIndex in items.indices) {
                        val item = items[itemIndex]
                        val date: Date? = when (item) {
                            is FileChatAdapter.AiMessageItem -> parseDate(item.message.createdAt)
                            is FileChatAdapter.UserMessageItem -> parseDate(item.message.createdAt)
                            else -> null
                        }
                        val dateItem = dateItems.getOrNull(dateIndex)
                        if (dateItem != null && date != null) {
                            val day = dateItem.date
                            // The header goes in when the item falls on the header's day or later.
                            // A later item that still has an unused earlier header in front of it
                            // gets that header first.
                            if (isSameDay(date, day) || date >= day) {
                                merged.add(dateItem)
                                dateIndex++
                                continue
                            }
                        }
                        merged.add(item)
                        itemIndex++
                    }

                    // Grouped items are copied with the view types of their neighbours in merged,
                    // using 0 at either end. Items that are not grouped are kept unchanged.
                    val newItems = merged.mapIndexed { index, item ->
                        if (item is FileChatAdapter.GroupedItem) {
                            val previous = merged.getOrNull(index - 1)
                            val next = merged.getOrNull(index + 1)
                            when (item) {
                                is FileChatAdapter.AiMessageItem -> item.copy(
                                    previousViewType = previous?.viewType ?: 0,
                                    nextViewType = next?.viewType ?: 0
                                )
                                is FileChatAdapter.RespondingItem -> item.copy(
                                    previousViewType = previous?.viewType ?: 0,
                                    nextViewType = next?.viewType ?: 0
                                )
                                is FileChatAdapter.BoostItem -> item.copy(
                                    previousViewType = previous?.viewType ?: 0,
                                    nextViewType = next?.viewType ?: 0
                                )
                                else -> item
                            }
                        } else {
                            item
                        }
                    }

                    val oldItems = adapter.items
                    // As in updateFiles, the diff against the adapter's current list is taken
                    // before that list is replaced in place.
                    val result = DiffUtil.calculateDiff(FileChatAdapter.DiffCallback(oldItems, newItems))
                    oldItems.clear()
                    oldItems.addAll(newItems)
                    result.dispatchUpdatesTo(adapter)
                }
            }
            3 -> {
                val fragment = target as ConversationFragment

                // Kind 3 ignores the value and only refreshes the send button.
                fragment.refreshSendButton()
            }
            4 -> {
                val fragment = target as room.RoomFragment

                // Kind 4 ignores the value and asks the room screen to refresh its whole UI.
                fragment.refreshUi()
            }
            5 -> {
                // Kind 5 moves the selection view onto the chosen plan card, restyles the three
                // cards and swaps the perks list.
                val fragment = target as PlanPickerFragment
                val period = value as GCSubscriptionPlan.Period?

                val constraintSet = ConstraintSet()
                constraintSet.clone(fragment.binding!!.clPlans)

                // A null or unknown period places the selection over the weekly card. Even then,
                // no title is made bold, because isWeekly is false.
                val selectedId = when (period) {
                    GCSubscriptionPlan.Period.WEEKLY -> fragment.binding!!.clWeeklyPlan.id
                    GCSubscriptionPlan.Period.MONTHLY -> fragment.binding!!.clMonthlyPlan.id
                    GCSubscriptionPlan.Period.YEARLY -> fragment.binding!!.clYearlyPlan.id
                    else -> fragment.binding!!.clWeeklyPlan.id
                }

                // Pins all four edges of the selection view to the chosen card. applyTo then
                // writes the cloned and edited set back to clPlans.
                constraintSet.connect(fragment.binding!!.vPlanSelection.id, ConstraintSet.TOP, selectedId, ConstraintSet.TOP)
                constraintSet.connect(fragment.binding!!.vPlanSelection.id, ConstraintSet.START, selectedId, ConstraintSet.START)
                constraintSet.connect(fragment.binding!!.vPlanSelection.id, ConstraintSet.END, selectedId, ConstraintSet.END)
                constraintSet.connect(fragment.binding!!.vPlanSelection.id, ConstraintSet.BOTTOM, selectedId, ConstraintSet.BOTTOM)
                constraintSet.applyTo(fragment.binding!!.clPlans)

                val isWeekly = period == GCSubscriptionPlan.Period.WEEKLY
                val weeklyTitle = fragment.binding!!.tvWeeklyTitle
                // A missing font resource is ignored and the view keeps its current typeface. The
                // selected plan gets a bold title and price; the other plans get medium titles and
                // semibold prices.
                try {
                    weeklyTitle.typeface = ResourcesCompat.getFont(
                        weeklyTitle.context,
                        if (isWeekly) R.font.nunito_bold else R.font.nunito_medium
                    )
                } catch (e: Resources.NotFoundException) {
                }
                val weeklyPrice = fragment.binding!!.tvWeeklyPrice
                try {
                    weeklyPrice.typeface = ResourcesCompat.getFont(
                        weeklyPrice.context,
                        if (isWeekly) R.font.nunito_bold else R.font.nunito_semibold
                    )
                } catch (e: Resources.NotFoundException) {
                }

                val isMonthly = period == GCSubscriptionPlan.Period.MONTHLY
                val monthlyTitle = fragment.binding!!.tvMonthlyTitle
                try {
                    monthlyTitle.typeface = ResourcesCompat.getFont(
                        monthlyTitle.context,
                        if (isMonthly) R.font.nunito_bold else R.font.nunito_medium
                    )
                } catch (e: Resources.NotFoundException) {
                }
                val monthlyPrice = fragment.binding!!.tvMonthlyPrice
                try {
                    monthlyPrice.typeface = ResourcesCompat.getFont(
                        monthlyPrice.context,
                        if (isMonthly) R.font.nunito_bold else R.font.nunito_semibold
                    )
                } catch (e: Resources.NotFoundException) {
                }

                val isYearly = period == GCSubscriptionPlan.Period.YEARLY
                val yearlyTitle = fragment.binding!!.tvYearlyTitle
                try {
                    yearlyTitle.typeface = ResourcesCompat.getFont(
                        yearlyTitle.context,
                        if (isYearly) R.font.nunito_bold else R.font.nunito_medium
                    )
                } catch (e: Resources.NotFoundException) {
                }
                val yearlyPrice = fragment.binding!!.tvYearlyPrice
                try {
                    yearlyPrice.typeface = ResourcesCompat.getFont(
                        yearlyPrice.context,
                        if (isYearly) R.font.nunito_bold else R.font.nunito_semibold
                    )
                } catch (e: Resources.NotFoundException) {
                }

                // Only the yearly plan gets its own badge text and an eighth perk. Every other
                // period, null included, shows the base badge and seven perks.
                fragment.binding!!.tvBoostBadge.text =
                    if (period == GCSubscriptionPlan.Period.YEARLY) {
                        fragment.getString(R.string.g_c_subscription_paywall_boost_badge_yearly_plan)
                    } else {
                        fragment.getString(R.string.g_c_subscription_paywall_boost_badge_base_plan)
                    }

                val rvPerks = fragment.binding!!.rvPerks
                val perks = if (period == GCSubscriptionPlan.Period.YEARLY) {
                    listOf(
                        PerksAdapter.Perk(R.drawable.ic_perk_infinity, fragment.getString(R.string.g_c_subscription_paywall_perk_1)),
                        PerksAdapter.Perk(R.drawable.ic_perk_light_on, fragment.getString(R.string.g_c_subscription_paywall_perk_2_yearly)),
                        PerksAdapter.Perk(R.drawable.ic_perk_globe, fragment.getString(R.string.g_c_subscription_paywall_perk_3)),
                        PerksAdapter.Perk(R.drawable.ic_perk_multiline_text, fragment.getString(R.string.g_c_subscription_paywall_perk_4_yearly)),
                        PerksAdapter.Perk(R.drawable.ic_perk_paint_palette, fragment.getString(R.string.g_c_subscription_paywall_perk_5)),
                        PerksAdapter.Perk(R.drawable.ic_perk_arrow_up, fragment.getString(R.string.g_c_subscription_paywall_perk_6)),
                        PerksAdapter.Perk(R.drawable.ic_perk_profile_badge, fragment.getString(R.string.g_c_subscription_paywall_perk_7)),
                        PerksAdapter.Perk(R.drawable.ic_perk_chat_room, fragment.getString(R.string.g_c_subscription_paywall_perk_8_yearly))
                    )
                } else {
                    listOf(
                        PerksAdapter.Perk(R.drawable.ic_perk_infinity, fragment.getString(R.string.g_c_subscription_paywall_perk_1)),
                        PerksAdapter.Perk(R.drawable.ic_perk_light_on, fragment.getString(R.string.g_c_subscription_paywall_perk_2)),
                        PerksAdapter.Perk(R.drawable.ic_perk_globe, fragment.getString(R.string.g_c_subscription_paywall_perk_3)),
                        PerksAdapter.Perk(R.drawable.ic_perk_multiline_text, fragment.getString(R.string.g_c_subscription_paywall_perk_4)),
                        PerksAdapter.Perk(R.drawable.ic_perk_paint_palette, fragment.getString(R.string.g_c_subscription_paywall_perk_5)),
                        PerksAdapter.Perk(R.drawable.ic_perk_arrow_up, fragment.getString(R.string.g_c_subscription_paywall_perk_6)),
                        PerksAdapter.Perk(R.drawable.ic_perk_profile_badge, fragment.getString(R.string.g_c_subscription_paywall_perk_7))
                    )
                }
                // If the list's adapter is not a PerksAdapter, the perks are not shown.
                val adapter = rvPerks.adapter as? PerksAdapter
                adapter?.submitPerks(perks)

                // The purchase button is refreshed after the selection and perks change.
                fragment.refreshPurchaseButton()
            }
            6 -> {
                // Kind 6 prices each plan it finds in the list. A period missing from the list, or
                // a null list, leaves that card's text unchanged.
                val fragment = target as PaywallFragment

                val subscriptionPlans = value as List<GCSubscriptionPlan>?

                val currencyLocales = app.paywall.CurrencyLocales.getLocaleMap()

                val weeklyPlan = subscriptionPlans?.firstOrNull { plan ->
                    plan.period == GCSubscriptionPlan.Period.WEEKLY
                }

                if (weeklyPlan != null) {
                    // The currency's locale is looked up in the map, falling back to the device
                    // locale, and it decides how the currency symbol is written.
                    val locale = currencyLocales[weeklyPlan.currency] as Locale? ?: Locale.getDefault()
                    val symbol = weeklyPlan.currency.getSymbol(locale)

                    fragment.binding!!.tvWeeklyPrice.text =
                        symbol + formatAmount(number = weeklyPlan.price)
                }

                val monthlyPlan = subscriptionPlans?.firstOrNull { plan ->
                    plan.period == GCSubscriptionPlan.Period.MONTHLY
                }

                if (monthlyPlan != null) {
                    val locale = currencyLocales[monthlyPlan.currency] as Locale? ?: Locale.getDefault()
                    val symbol = monthlyPlan.currency.getSymbol(locale)

                    fragment.binding!!.tvMonthlyPrice.text =
                        symbol + formatAmount(number = monthlyPlan.price)
                    // Example: a monthly price of 9.99 gives 9.99 / 4.35 ≈ 2.30 per week, shown
                    // after the symbol and followed by the week label.
                    val perWeek = monthlyPlan.price / 4.35
                    val perWeekPrice = symbol + formatAmount(number = perWeek)
                    val week = fragment.getString(R.string.week)
                    fragment.binding!!.tvMonthlyWeekPrice.text = "$perWeekPrice/$week"
                }

                val yearlyPlan = subscriptionPlans?.firstOrNull { plan ->
                    plan.period == GCSubscriptionPlan.Period.YEARLY
                }

                if (yearlyPlan != null) {
                    val locale = currencyLocales[yearlyPlan.currency] as Locale? ?: Locale.getDefault()
                    val symbol = yearlyPlan.currency.getSymbol(locale)

                    fragment.binding!!.tvYearlyPrice.text =
                        symbol + formatAmount(number = yearlyPlan.price)
                    // Example: a yearly price of 49.99 gives 49.99 / 52.14 ≈ 0.96 per week.
                    val perWeek = yearlyPlan.price / 52.14
                    val perWeekPrice = symbol + formatAmount(number = perWeek)
                    val week = fragment.getString(R.string.week)
                    fragment.binding!!.tvYearlyWeekPrice.text = "$perWeekPrice/$week"

                    // The weekly price must be present and non-zero, so the division below cannot
                    // divide by zero. Example: with a weekly price of 4.99 and a yearly per-week
                    // price of about 0.9588, profit = (1 − 0.9588 / 4.99) × 100 ≈ 80.8, which
                    // toInt truncates to "80%". If the yearly per-week price is above the weekly
                    // price, the figure is negative.
                    if (weeklyPlan != null && weeklyPlan.price != 0.0) {
                        val profit = (1 - perWeek / weeklyPlan.price) * 100

                        fragment.binding!!.tvYearlyProfit.text = fragment.getString(
                            R.string.yearly_price_profit,
                            "${profit.toInt()}%"
                        )
                    }
                }

                // The selection is refreshed after all prices have been written.
                fragment.refreshSelection()
            }
            7 -> {
                val dialog = target as GoatPickerDialog

                // Kind 7 ignores the value and has the dialog reload its goats.
                dialog.refreshGoats()
            }
            8 -> {
                val dialog = target as GoatImageDialog
                // While saving, the save button is disabled, its enabled layer is hidden and the
                // progress bar is shown; when saving ends, all three are reversed.
                val isSaving = value as Boolean

                (dialog.binding!!.clBtnSaveImage as ConstraintLayout).isEnabled = !isSaving
                (dialog.binding!!.clBtnSaveImageEnabled as ConstraintLayout).isVisible = !isSaving
                (dialog.binding!!.pbBtnSaveImage as GCProgressBar).isVisible = isSaving
            }
            9 -> {
                val dialog = target as GoatProfileDialog
                // Kind 9 sets the new goat on the profile adapter and rebuilds its items. Any
                // other adapter type is ignored.
                val goat = value as Goat

                val adapter = (dialog.binding!!.rvGoatProfile as RecyclerView).adapter
                if (adapter is GoatProfileAdapter) {
                    adapter.goat = goat
                    adapter.refreshItems()
                }
            }
            // Kinds 10 to 12 submit paging data the same way as kind 0, each to its own screen.
            10 -> {
                val dialog = target as GoatSearchDialog
                val pagingData = value as PagingData<Any>

                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    dialog.submitData(pagingData = pagingData)
                }
            }
            11 -> {
                val fragment = target as ExploreFragment
                val pagingData = value as PagingData<Any>

                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.submitData(pagingData = pagingData)
                }
            }
            12 -> {
                val fragment = target as CategoriesFragment
                val pagingData = value as PagingData<Any>

                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.submitData(pagingData = pagingData)
                }
            }
            13 -> {
                // Kind 13 picks the child step from the user. No email shows the input step, and
                // an email shows the verify step, both inside fcvEmail. Nothing happens once the
                // binding or the container is gone.
                val fragment = target as EmailSetupFragment
                val user = value as User?

                val binding = fragment.binding
                if (binding != null) {
                    val container: View? = binding.fcvEmail as FragmentContainerView?
                    if (container != null) {
                        val email = user?.email
                        if (email.isNullOrEmpty()) {
                            // Children are tagged with their class's simple name. If a child with
                            // that tag already exists, no transaction runs and only its listener
                            // is pointed at the parent's listener, so repeated emissions do not
                            // add more fragments.
                            val tag = EmailInputFragment::class.simpleName
                            val existing = fragment.childFragmentManager.findFragmentByTag(tag)
                            if (existing == null) {
                                val child = EmailInputFragment()
                                child.listener = fragment.listener
                                val transaction = fragment.childFragmentManager.beginTransaction()
                                transaction.setReorderingAllowed(true)
                                transaction.replace(container.id, child, tag)
                                // replace removes the other step, so switching from input to
                                // verify leaves one child in the container. commit schedules the
                                // change instead of running it at once.
                                transaction.commit()
                            } else if (existing is EmailInputFragment) {
                                existing.listener = fragment.listener
                            }
                        } else {
                            val tag = EmailVerifyFragment::class.simpleName
                            val existing = fragment.childFragmentManager.findFragmentByTag(tag)
                            if (existing == null) {
                                val child = EmailVerifyFragment()
                                child.listener = fragment.listener
                                val transaction = fragment.childFragmentManager.beginTransaction()
                                transaction.setReorderingAllowed(true)
                                transaction.replace(container.id, child, tag)
                                transaction.commit()
                            } else if (existing is EmailVerifyFragment) {
                                existing.listener = fragment.listener
                            }
                        }
                    }
                }
            }
            14 -> {
                // Kind 14 builds the goat chat list in the same way as kind 2. Here bot messages
                // need adapter.goat and must be a Message; without a goat they are left out.
                val fragment = target as ChatFragment
                val messages = value as List<IMessage>

                val adapter = (fragment.binding!!.rvChat as RecyclerView).adapter as? ChatAdapter
                if (adapter != null) {
                    val items = ArrayList<ChatAdapter.Item>()
                    for (message in messages) {
                        val item: ChatAdapter.Item? = when (message.sender) {
                            IMessage.Sender.BOT -> {
                                val goat = adapter.goat
                                if (goat != null && message is Message) {
                                    ChatAdapter.GoatMessageItem(goat, message, 0, 0)
                                } else {
                                    null
                                }
                            }
                            IMessage.Sender.USER -> {
                                if (message is Message) ChatAdapter.UserMessageItem(message) else null
                            }
                            else -> null
                        }
                        if (item != null) {
                            items.add(item)
                        }
                    }

                    val dates = items.mapNotNull { item ->
                        when (item) {
                            is ChatAdapter.GoatMessageItem -> parseDate(item.message.createdAt)
                            is ChatAdapter.UserMessageItem -> parseDate(item.message.createdAt)
                            else -> null
                        }
                    }
                    // Uses the same day grouping as the file chat branch: the first date for each
                    // day label becomes a header.
                    val dateItems = dates
                        .distinctBy { formatDate(it, "d MMMM") }
                        .map { ChatAdapter.DateItem(it) }

                    // Insert a date header before the first message of each day.
                    val merged = ArrayList<ChatAdapter.Item>()
                    var itemIndex = 0
                    var dateIndex = 0
                    while (itemIndex in items.indices) {
                        val item = items[itemIndex]
                        val date: Date? = when (item) {
                            is ChatAdapter.GoatMessageItem -> parseDate(item.message.createdAt)
                            is ChatAdapter.UserMessageItem -> parseDate(item.message.createdAt)
                            else -> null
                        }
                        val dateItem = dateItems.getOrNull(dateIndex)
                        if (dateItem != null && date != null) {
                            val day = dateItem.date
                            if (isSameDay(date, day) || date >= day) {
                                merged.add(dateItem)
                                dateIndex++
                                continue
                            }
                        }
                        merged.add(item)
                        itemIndex++
                    }

                    val newItems = merged.mapIndexed { index, item ->
                        if (item is ChatAdapter.GroupedItem) {
                            val previous = merged.getOrNull(index - 1)
                            val next = merged.getOrNull(index + 1)
                            // Only goat messages receive neighbour view types here; other grouped
                            // items are kept as they are.
                            if (item is ChatAdapter.GoatMessageItem) {
                                item.copy(
                                    previousViewType = previous?.viewType ?: 0,
                                    nextViewType = next?.viewType ?: 0
                                )
                            } else {
                                item
                            }
                        } else {
                            item
                        }
                    }

                    val oldItems = adapter.items
                    val result = DiffUtil.calculateDiff(ChatAdapter.DiffCallback(oldItems, newItems))
                    oldItems.clear()
                    oldItems.addAll(newItems)
                    result.dispatchUpdatesTo(adapter)
                }

                // The scroll adjustment runs even when the adapter is missing, with a count of 0.
                val itemCount = adapter?.itemCount ?: 0
                val rvChat = fragment.binding!!.rvChat as RecyclerView
                rvChat.adjustmentScrollToLastItem(
                    itemCount = itemCount
                )
            }
            15 -> updateAccessHeader(
                goat = value as UserGoat?
            )
            16 -> updateBioHeader(
                goat = value as UserGoat?
            )
            17 -> {
                val fragment = target as EditMyAIDocsFragment
                // Kind 17: an empty list shows the examples and the skip label, while a non-empty
                // list shows the file list and the continue label.
                val files = value as List<Nothing>

                fragment.binding!!.llFiles.isVisible = files.isNotEmpty()
                fragment.binding!!.llExamples.isVisible = files.isEmpty()
                fragment.binding!!.btnContinue.text =
                    if (files.isEmpty()) fragment.getString(R.string.skip_and_continue)
                    else fragment.getString(R.string.m_continue)

                val adapter = fragment.binding!!.rvFiles.adapter
                if (adapter is EditMyAIDocsAdapter) {
                    val oldItems = adapter.items
                    val result = DiffUtil.calculateDiff(EditMyAIDocsAdapter.DiffCallback(oldItems, files))
                    oldItems.clear()
                    oldItems.addAll(files)
                    result.dispatchUpdatesTo(adapter)
                }
            }
            18 -> {
                // Kind 18 diffs straight into the gallery adapter, with no separate empty state.
                val fragment = target as GalleryFragment
                val images = value as List<Nothing>

                val adapter = fragment.adapter
                val oldItems = adapter.items
                val result = DiffUtil.calculateDiff(ImagesAdapter.DiffCallback(oldItems, images))
                oldItems.clear()
                oldItems.addAll(images)
                result.dispatchUpdatesTo(adapter)
            }
            19 -> updatePageCounter(
                position = value as Int
            )
            20 -> setSaveEnabled(
                isSaving = value as Boolean
            )
            21 -> refreshToneOfVoice(
                isLoading = value as Boolean?
            )
            22 -> updateEmailState(
                user = value as User?
            )
            23 -> updateSettingsHeader(
                userGoat = value as UserGoat?
            )
            24 -> updateShareState(
                isLoading = value as Boolean
            )
            25 -> onInterestsChanged(
                pagingData = value as PagingData<Any>
            )
            else -> updateFiles(
                files = value as List<Nothing>
            )
        }
    }

    /**
     * Kind 6 turns the bundle returned by the messaging service into a registration id, or throws
     * an IOException. Any other kind finishes a remote config activation for FirebaseRemoteConfig
     * and returns whether it succeeded.
     */
    override fun then(
        task: Task<Any?>
    ): Any? {
        when (kind) {
            6 -> {
                // getResult rethrows a failed task's IOException directly. A null bundle is
                // treated as the service being unavailable.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")

                var registrationId = bundle.getString("registration_id")

                // Keys are checked in order: registration_id, then unregistered, then error. An
                // error of RST throws INSTANCE_ID_RESET, and any other error string becomes the
                // exception message. A bundle with none of these keys is logged and throws
                // SERVICE_NOT_AVAILABLE.
                if (registrationId == null) {
                    registrationId = bundle.getString("unregistered")

                    if (registrationId == null) {
                        val error = bundle.getString("error")

                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }

                        if (error != null) {
                            throw IOException(error)
                        }

                        Log.w(
                            "FirebaseMessaging",
                            "Unexpected response: $bundle",
                            Throwable()
                        )

                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }

                // The returned id becomes the result of the continuation's task.
                return registrationId
            }
            else -> {
                val remoteConfig = target as FirebaseRemoteConfig

                // A failed activation changes nothing and yields false.
                if (task.isSuccessful) {
                    val cacheClient = remoteConfig.fetchedConfigsCache
                    // Under the cache client's lock, the cached container task is replaced with a
                    // completed task holding null. The stored fetched configs are then cleared as
                    // well.
                    synchronized(cacheClient) {
                        cacheClient.cachedContainerTask = Tasks.forResult(null)
                    }
                    cacheClient.storageClient.clear()

                    // With a non-null container, its ABT experiments replace all stored
                    // experiments. Parse and ABT failures are only logged and do not change the
                    // result.
                    if (task.result != null) {
                        val experiments = (task.result as ConfigContainer).abtExperiments
                        val abTesting = remoteConfig.firebaseAbt
                        if (abTesting != null) {
                            try {
                                abTesting.replaceAllExperiments(FirebaseRemoteConfig.toExperimentInfoMaps(experiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.",
                                    e
                                )
                            } catch (e: AbtException) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "Could not update ABT experiments.",
                                    e
                                )
                            }
                        }
                    } else {
                        // A null container is only logged, and the method still returns true.
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Activated configs written to disk are null."
                        )
                    }

                    return true
                } else {
                    return false
                }
            }
        }
    }

    /**
     * Kind 7 finishes the bind request whatever the task's outcome. Any other kind logs a
     * left_review event, again without checking success.
     */
    override fun onComplete(
        task: Task<Any?>
    ) {
        when (kind) {
            7 -> {
                val request = target as WithinAppServiceConnection.BindRequest

                request.finish()
            }
            else -> {
                val reviewFlow = target as ReviewFlow

                reviewFlow.analytics.logEvent("left_review")
            }
        }
    }

    /**
     * Kind 9 calls the held function if there is one. Any other kind tells the search dialog's
     * listener that the dialog was dismissed.
     */
    override fun onDismiss() {
        when (kind) {
            9 -> (target as (() -> Unit)?)?.invoke()
            else -> {
                val dialog = target as GoatSearchDialog

                dialog.listener?.onDismissed()
            }
        }
    }

    override fun onSuccess(
        result: Any?
    ) {
        // The task result must be a TopicsSubscriber; FirebaseMessaging is read only for its
        // auto-init flag.
        val messaging = target as FirebaseMessaging

        val subscriber = result as TopicsSubscriber
        // A sync is started at once only when auto-init is enabled, the store has a
        // pending value and no sync is already flagged.
        if (messaging.isAutoInitEnabled() && subscriber.hasPendingOperation()) {
            val syncScheduled = subscriber.isSyncScheduledOrRunning()

            if (!syncScheduled) {
                subscriber.syncWithDelaySecondsInternal(0L)
            }
        }
    }

    /**
     * Kind 13 sends the chosen text as a message in the conversation. Any other kind forwards the
     * text to the prompts dialog's listener, which must itself be a CallbackDispatcher or the cast
     * fails. The dialog is then dismissed even when no listener is set.
     */
    fun onTextSelected(
        text: String?
    ) {
        when (kind) {
            13 -> {
                val fragment = target as ConversationFragment

                fragment.sendMessage(text)
            }
            else -> {
                val dialog = target as PromptsDialog

                val listener = dialog.listener
                if (listener != null) {
                    (listener as CallbackDispatcher).onTextSelected(text)
                }

                dialog.dismiss()
            }
        }
    }
}
