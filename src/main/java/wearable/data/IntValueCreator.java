/*
 * Rebuilds an IntValue from a SafeParcel, taking field 2 as the value and skipping all other
 * fields up to the object's end.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueCreator
    implements Parcelable.Creator
{

    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int k = parcel.readInt();
            // Compares the low 16 bits of the header, where the field id sits, against 2.
            if((char)k != '\002')
                SafeParcelReader.skipUnknownField(parcel, k);
            else
                j = SafeParcelReader.readInt(parcel, k);
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        // Without field 2 the value is 0.
        return new IntValue(j);
    }

    public final Object[] newArray(int i)
    {
        return new IntValue[i];
    }

    public IntValueCreator()
    {
    }
}
