/*
 * Routes callbacks from several library and UI interfaces through one class. Each method casts
 * owner and arg to the types it needs, so the pair given at construction decides which method can
 * run without a ClassCastException. execute asks an event store whether a transport context has
 * pending events. onActionClick turns a message action into a call on the dialog's listener and
 * then dismisses the dialog. then records the outcome of a Remote Config fetch task in the fetch
 * handler's metadata. No state is kept between calls beyond owner and arg.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.chat.MyAIFeedAdapter
import app.chat.message.MessageAction
import app.chat.message.MessageActionAdapter
import app.chat.message.MessageManagementDialog
import text.SnapHelperUtils
import app.text.ToastHelper
import app.ui.goats.TopRatedGoatAdapter
import com.karumi.dexter.R
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import plus.adaptive.bridelin.data.model.search.AISearchCategory
import com.google.android.gms.tasks.Task
import java.util.Date

class ActionDispatcher(val owner: Any, val arg: Any?)
    : SynchronizationGuard.CriticalSection<Any?>, com.google.android.gms.tasks.Continuation<Any?, Any?>, MessageActionAdapter.OnActionClickListener,
    TopRatedGoatAdapter.TagAdapter.TagClickListener, MyAIFeedAdapter.MessageAdapter.MessageClickListener {

    /**
     * owner must be an EventStore and arg a TransportContext; any other pairing throws
     * ClassCastException here. (The scrambled copy read the store of datatransport's Uploader,
     * a private field, and called a scrambled store method: taken as hasPendingEventsFor, the
     * first critical section of Uploader.logAndUpdateState.)
     */
    override fun execute(): Any? = (owner as EventStore).hasPendingEventsFor(arg as TransportContext)

    // From MessageManagementDialog
    override fun onActionClick(action: MessageAction) {
        // Both casts run before the when, so an owner that is not a MessageManagementDialog, or an
        // arg that is not a MessageActionAdapter, throws for every action.
        val it = owner as MessageManagementDialog
        val adapter = arg as MessageActionAdapter
        when (action) {
            // Every branch ends with dismiss. The listener is reached with ?., so a null listener
            // skips the callback but the dialog still closes.
            MessageAction.EXPLORE_WEB -> {
                it.listener?.onSearchCategorySelected(it.message, AISearchCategory.WEB)
                it.dismiss()
            }
            MessageAction.RETRY -> {
                // The action toggles the favourite: a favorite message goes to onRemoveFavorite.
                if (it.message.isFavorite) {
                    it.listener?.onRemoveFavorite(it.message)
                } else {
                    it.listener?.onAddFavorite(it.message)
                }
                it.dismiss()
            }
            MessageAction.SHARE -> {
                it.listener?.onRetry(it.message)
                it.dismiss()
            }
            MessageAction.COPY -> {
                it.listener?.onLongerAnswer(it.message)
                it.dismiss()
            }
            MessageAction.COPY_LINK -> {
                // With a null context nothing is copied and no toast is shown, but dismiss below
                // still runs.
                it.context?.let { context ->
                    val labelApp = it.getString(R.string.app_name)
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(labelApp, it.message.text)
                    clipboard.setPrimaryClip(clip)

                    val copied = it.getString(plus.adaptive.goatchat.R.string.notif_copied)
                    ToastHelper.show(context, copied)
                }
                it.dismiss()
            }
            MessageAction.EXPLORE_IMAGE_INDEX -> {
                // binding!! throws NullPointerException if the dialog's binding is null. The
                // position is the item the snap helper reports on rvImages.
                val position = SnapHelperUtils.findSnapPosition(it.snapHelper, it.binding!!.rvImages)
                it.listener?.onOpenImage(it.message, position)
                it.dismiss()
            }
            MessageAction.EXPLORE_IMAGE_URL -> {
                // This is true when images is null or empty, and in that case the whole message
                // goes to onShare.
                val hasImages = it.message.images.isNullOrEmpty()
                if (hasImages) {
                    it.listener?.onShare(it.message)
                } else {
                    val position = SnapHelperUtils.findSnapPosition(it.snapHelper, it.binding!!.rvImages)
                    // getOrNull keeps a snap position past the end of the list from throwing and
                    // falls back to onShare.
                    val resultOption = it.message.images?.getOrNull(position)
                    if (resultOption != null) {
                        it.listener?.onShareImage(it.message, resultOption)
                    } else {
                        it.listener?.onShare(it.message)
                    }
                }
                it.dismiss()
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val result = owner as com.google.firebase.remoteconfig.internal.ConfigFetchHandler
        val it = arg as Date
        if (task.isSuccessful) {
            val metadata = result.frcMetadata
            // Edits are made under the metadata lock so that concurrent writers of the fetch
            // metadata do not interleave.
            metadata.updateLastFetchAsSuccessfulAt(it)
        } else {
            // A failed task with a null exception updates no metadata at all. A throttling
            // exception marks the fetch as throttled, and any other exception marks it as failed.
            val thrown = task.exception
            if (thrown != null) {
                if (thrown is com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException) {
                    result.frcMetadata.updateLastFetchAsThrottled()
                } else {
                    result.frcMetadata.updateLastFetchAsFailed()
                }
            }
        }
        // The task itself is returned, not its result, so a task chained with continueWith on this
        // continuation completes with the original task as its result.
        return task
    }

}
