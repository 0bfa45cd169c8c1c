/*
 * Packs several unrelated callbacks into one class: each instance stores an owner, a payload and a
 * kind, and whichever interface method is invoked casts owner and payload to the types that
 * callback needs and acts on them. Only execute and onTagClick read kind to choose a branch; every
 * other method always uses the same casts. An instance is therefore usable only through the
 * callback it was built for, and an owner or payload of another type fails with a
 * ClassCastException.
 */
package app.listeners;

import adapters.ListenerBridge;

import aisearch.SearchResultAdapter;

import android.content.Context;
import android.content.Intent;

import confirm.ConfirmationDialog;

import goatinfo.GoatInfoFragment;
import app.goat.ui.GoatInfoViewModel;
import goatinfo.UpdateGoatCoroutine;

import app.ui.goats.GoatAdapter;
import app.ui.goats.GoatSetTagAdapter;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.chat.MyAIFeedAdapter;

import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;

import transport.ContinuationAdapter;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.gms.tasks.Task;

public final class ActionAdapter implements SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.Continuation, SearchResultAdapter.ItemHolder.Listener,
        ConfirmationDialog.Listener, GoatAdapter.TagHolder.Listener, MyAIFeedAdapter.PostHolder.Listener {
    /**
     * The object the callback acts on, such as a fragment, adapter, coordinator, context or
     * service; its required type depends on the method called and, for two methods, on kind.
     */
    public final Object owner;
    public final Object payload;
    // Selects which of the bundled callback bodies runs for this instance.
    public final int kind;

    public ActionAdapter(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Starts UpdateGoatCoroutine with the goat's id in the view model's scope, so the work runs
     * asynchronously, is tied to that view model's lifetime, and this method returns at once.
     */
    @Override
    public void onAction() {
        GoatInfoFragment goatInfoFragment = (GoatInfoFragment) this.owner;
        Goat goat = (Goat) this.payload;
        GoatInfoViewModel goatInfoViewModel = goatInfoFragment.getViewModel();
        String goatId = goat.getId();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(goatInfoViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateGoatCoroutine(goatInfoViewModel, goatId, null));
    }

    /**
     * Kind 0 returns, as a boxed boolean, whether the event store holds pending events for the
     * payload destination. Any other kind treats the payload as a map from name to Integer count
     * and records each entry as dropped with reason INVALID_PAYLOD, widening the count to long; an
     * entry with value 3 records a drop of 3 under its key. An empty map records nothing.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 0:
                UploadCoordinator coordinator = (UploadCoordinator) this.owner;
                TransportContext destination = (TransportContext) this.payload;
                return coordinator.eventStore.hasPendingEventsFor(destination);
            default:
                UploadCoordinator uploadCoordinator = (UploadCoordinator) this.owner;
                Map droppedCounts = (Map) this.payload;
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason invalidReason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String fieldName = (String) entry.getKey();
                    uploadCoordinator.metricsStore.recordLogEventDropped(count, invalidReason, fieldName);
                }
                return null;
        }
    }

    /**
     * Kind 6 reaches through the goat adapter's listener, which must be a ListenerBridge whose
     * target is a GoatSetTagAdapter, and reports a goat click to that adapter's listener. Any
     * other kind reports an avatar click to the feed adapter's listener. The tag argument is
     * unused, and a null listener at any step makes the click a no-op.
     */
    public void onTagClick(GoatXTag goatXTag) {
        switch (this.kind) {
            case 6:
                GoatAdapter goatAdapter = (GoatAdapter) this.owner;
                Goat goat = (Goat) this.payload;
                GoatAdapter.OnGoatListener onGoatListener = goatAdapter.listener;
                if (onGoatListener != null) {
                    GoatSetTagAdapter adapter = (GoatSetTagAdapter) ((ListenerBridge) onGoatListener).target;
                    GoatSetTagAdapter.OnTagListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onGoatClick(goat);
                    }
                }
                return;
            default:
                MyAIFeedAdapter myAIFeedAdapter = (MyAIFeedAdapter) this.owner;
                Goat goat2 = (Goat) this.payload;
                MyAIFeedAdapter.OnFeedActionListener onFeedActionListener = myAIFeedAdapter.listener;
                if (onFeedActionListener != null) {
                    onFeedActionListener.onAvatarClick(goat2);
                }
                return;
        }
    }

    /**
     * Returns the task unchanged unless the device runs Android O or later and the task's integer
     * result is 402. Only then does it bind to the messaging service with the stored context and
     * intent and map that task through ContinuationAdapter(7), which Runnable::run executes on the
     * completing thread. Because of the short-circuit, the result is read only on O or later.
     */
    @Override
    public Object then(Task task) {
        Context context = (Context) this.owner;
        Intent intent = (Intent) this.payload;
        return com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402 ? com.google.firebase.messaging.FcmBroadcastProcessor.bindToMessagingService(context, intent).continueWith(Runnable::run, new ContinuationAdapter(7)) : task;
    }

    /**
     * Tells the service the intent is finished once the task completes, whatever its outcome.
     */
    @Override
    public void onComplete(Task task) {
        com.google.firebase.messaging.EnhancedIntentService receiver = (com.google.firebase.messaging.EnhancedIntentService) this.owner;
        Intent intent = (Intent) this.payload;
        receiver.finishTask(intent);
    }
}
