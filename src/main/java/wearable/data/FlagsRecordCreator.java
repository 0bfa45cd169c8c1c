/*
 * Rebuilds a FlagsRecord from a SafeParcel by reading field headers up to the object's end. Id 2
 * gives the code, ids 3 and 4 give the two booleans, and other ids are skipped.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsRecordCreator
    implements Parcelable.Creator
{

    public FlagsRecordCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        int i;
        int j;
        boolean flag;
        boolean flag1;
        i = SafeParcelReader.validateObjectHeader(parcel);
        flag1 = false;
        j = 0;
        flag = false;
        // The loop has no exit condition of its own and leaves only through the return once the
        // read position reaches the end.
        do
        {
            if(parcel.dataPosition() < i)
            {
                int k = parcel.readInt();
                switch((char) k)
                {
                default:
                    SafeParcelReader.skipUnknownField(parcel, k);
                    break;

                case 2: // '\002'
                    j = SafeParcelReader.readInt(parcel, k);
                    break;

                case 3: // '\003'
                    flag = SafeParcelReader.readBoolean(parcel, k);
                    break;

                case 4: // '\004'
                    flag1 = SafeParcelReader.readBoolean(parcel, k);
                    break;
                }
                continue;
            }
            // Fails unless the position is exactly at the end, so a field that overran its
            // declared length is caught.
            SafeParcelReader.ensureAtEnd(parcel, i);
            return new FlagsRecord(j, flag, flag1);
        } while(true);
    }

    public final Object[] newArray(int i)
    {
        return new FlagsRecord[i];
    }
}
