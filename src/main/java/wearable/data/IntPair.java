package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.o_2;

import safeparcel.AbstractSafeParcelable;

/**
 * Holds two ints written as fields 2 and 3, matching IntPairCreator.
 */
public final class IntPair extends AbstractSafeParcelable
{
    public final int first;
    public static final Parcelable.Creator<IntPair> CREATOR = new IntPairCreator();
    public final int second;

    public IntPair(int i, int j)
    {
        first = i;
        second = j;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is reused to hold the header position that J closes.
        i = o_2.G(parcel, 20293);
        o_2.z(parcel, 2, first);
        o_2.z(parcel, 3, second);
        o_2.J(parcel, i);
    }
}
