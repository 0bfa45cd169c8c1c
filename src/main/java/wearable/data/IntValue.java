/*
 * Wraps one int and writes it as SafeParcel field 2, the only id IntValueCreator reads back.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
        // The flags parameter is replaced by the header start that finishObjectHeader closes.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        // Changing this id needs the matching change in IntValueCreator, which skips every other
        // id.
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
