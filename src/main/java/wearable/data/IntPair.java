/*
 * Holds two ints and writes them as SafeParcel fields 2 and 3, which IntPairCreator reads back as
 * first and second.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntPair extends AbstractSafeParcelable
{
    public final int first;
    public static final Parcelable.Creator<IntPair> CREATOR = new IntPairCreator();
    public final int second;

    /**
     * Values are stored as given, with no range enforced.
     */
    public IntPair(int i, int j)
    {
        first = i;
        second = j;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is reused to hold the header position that finishObjectHeader closes.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        // These field ids must stay in step with the cases in IntPairCreator, or values would land
        // in the wrong member.
        SafeParcelWriter.writeInt(parcel, 2, first);
        SafeParcelWriter.writeInt(parcel, 3, second);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
