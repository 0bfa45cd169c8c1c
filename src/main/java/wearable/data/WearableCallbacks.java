/*
 * Declares two listener callbacks, one taking a DataEvent and one with no argument, both able to
 * throw RemoteException.
 */
package wearable.data;

import android.os.IInterface;
import android.os.RemoteException;

public interface WearableCallbacks extends IInterface
{
	public abstract void onData(DataEvent dataEvent) throws RemoteException;
	public abstract void onResult() throws RemoteException;
}
