package wearable.data;

import com.google.android.gms.internal.wearable.a_2;

/**
 * Cannot be instantiated; the constructor always throws.
 */
public final class WearableStub extends a_2
{
    public WearableStub()
    {
        super(null, null);
        // Construction always fails.
        throw null;
    }
}
