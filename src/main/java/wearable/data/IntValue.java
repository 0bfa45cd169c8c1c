package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.o_2;

import safeparcel.AbstractSafeParcelable;

/**
 * A single int written as field 2, the only field IntValueCreator reads.
 */
public final class IntValue extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<IntValue> CREATOR = new IntValueCreator();
    public final int value;

    public IntValue(int i)
    {
        value = i;
    }

    
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The flags parameter is replaced by the header start that J closes.
        i = o_2.G(parcel, 20293);
        o_2.z(parcel, 2, value);
        o_2.J(parcel, i);
    }
}
