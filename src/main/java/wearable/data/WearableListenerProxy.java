package wearable.data;

import android.os.IBinder;

import com.google.android.gms.internal.wearable.a_2;

/**
 * Client-side binder proxy; the descriptor string must match the remote interface exactly, or
 * calls are refused.
 */
public final class WearableListenerProxy extends a_2 implements WearableListener
{
	public WearableListenerProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
		
	}
}
