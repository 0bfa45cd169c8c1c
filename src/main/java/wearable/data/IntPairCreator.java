/*
 * Rebuilds an IntPair from a SafeParcel: field 2 becomes first, field 3 becomes second, any other
 * id is skipped, and the read must stop exactly at the object's end.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator
    implements Parcelable.Creator
{

    public final Object createFromParcel(Parcel parcel)
    {
        int i;
        int j;
        int k;
        i = SafeParcelReader.validateObjectHeader(parcel);
        k = 0;
        j = 0;
        // Loops until the position reaches the end from validateObjectHeader; the only way out is
        // the return after ensureAtEnd.
        do
        {
            if(parcel.dataPosition() < i)
            {
                int l = parcel.readInt();
                switch((char) l)
                {
                default:
                    SafeParcelReader.skipUnknownField(parcel, l);
                    break;

                case 2: // '\002'
                    j = SafeParcelReader.readInt(parcel, l);
                    break;

                case 3: // '\003'
                    k = SafeParcelReader.readInt(parcel, l);
                    break;
                }
                continue;
            }
            SafeParcelReader.ensureAtEnd(parcel, i);
            // A missing field leaves its value at 0, so a parcel with only field 3 set to 7 yields
            // IntPair(0, 7).
            return new IntPair(j, k);
        } while(true);
    }

    public final Object[] newArray(int i)
    {
        return new IntPair[i];
    }

    public IntPairCreator()
    {
    }
}
