/*
 * Keeps two untyped slots that the constructors fill with different pairs of objects, and the two
 * methods read back by casting. One method unregisters a billing broadcast receiver from a
 * Context, and the other tells a job service that a job finished. A caller must build the object
 * with values whose runtime types match the casts of the method it will call, or a
 * ClassCastException follows.
 */
package billing;

import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.content.Context;

import android.util.Log;
import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.O6;

import core.TaskHost;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ui.DialogHost;
import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastUnregisterTask implements O6 {

    public final Object receiver;
    public Object context;

    public BroadcastUnregisterTask(DialogHost host, AlertDialog dialog) {
        this.receiver = host;
        this.context = dialog;
    }

    public final void unregisterReceiver() {
        ImageAdapter imageAdapter = (ImageAdapter)this.receiver;
        Context context = (Context)this.context;
        // The flag keeps the call away from Context.unregisterReceiver for a receiver that is not
        // registered, which the platform rejects with an IllegalArgumentException; clearing it
        // makes a repeated call only log.
        if (imageAdapter.registered) {
            context.unregisterReceiver((ImageAdapter)imageAdapter.task.receiver);
            imageAdapter.registered = false;
        } else {
            Log.w("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    public BroadcastUnregisterTask(TaskHost host) {
        this.receiver = host;
    }

    @Override
    public final void a() {
        // Any Throwable from the casts or from jobFinished is dropped, so this callback never
        // throws.
        try {
            ((ConfigurationJobService)this.receiver).jobFinished((JobParameters)this.context, false);
        } catch (Throwable e) {
        }
    }

    /**
     * The int is not stored; it only separates this signature from the two-argument constructor
     * below, which fills the fields in the opposite order.
     */
    public BroadcastUnregisterTask(Object first, Object second, int variant) {
        this.receiver = first;
        this.context = second;
    }

    public BroadcastUnregisterTask(Context context, PurchaseListener listener) {
        this.context = context;
        this.receiver = new ImageAdapter(this, listener);
    }

    public BroadcastUnregisterTask(Object first, Object second) {
        this.context = first;
        this.receiver = second;
    }

    public BroadcastUnregisterTask() {
        this.context = new AtomicInteger();
        this.receiver = new AtomicInteger();
    }

    public BroadcastUnregisterTask(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.context = _koin;
        this.receiver = new ConcurrentHashMap<>();
    }
}
