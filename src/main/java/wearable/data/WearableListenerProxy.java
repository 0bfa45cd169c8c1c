/*
 * Wraps an IBinder by handing it, together with the listener interface descriptor string, to the
 * zza superclass constructor.
 */
package wearable.data;

import android.os.IBinder;

import com.google.android.gms.internal.wearable.zza;

public final class WearableListenerProxy extends zza implements WearableListener
{
	public WearableListenerProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
		
	}
}
