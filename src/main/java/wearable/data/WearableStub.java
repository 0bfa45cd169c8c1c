/*
 * Subclasses zza with one constructor that passes two nulls upward and then throws a
 * NullPointerException.
 */
package wearable.data;

import com.google.android.gms.internal.wearable.zza;

public final class WearableStub extends zza
{
    public WearableStub()
    {
        super(null, null);
        // Construction always fails.
        throw null;
    }
}
