/*
 * Rebuilds a StatusFlag from a SafeParcel: field 2 is the code and field 3 the flag, other ids are
 * skipped, and the read must end at the object's end.
 */
package wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusFlagCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i, j = SafeParcelReader.validateObjectHeader(parcel);
        int k = 0;
        boolean flag = false;
        while (parcel.dataPosition() < j)
        {
            i = parcel.readInt();
            switch ((char) i)
            {
            // The default case is listed first, but a switch matches by value, so ids 2 and 3
            // still reach their own cases.
            default:
                SafeParcelReader.skipUnknownField(parcel, i);
                break;

            case 2:
                k = SafeParcelReader.readInt(parcel, i);
                break;

            case 3:
                flag = SafeParcelReader.readBoolean(parcel, i);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, j);
        return new StatusFlag(k, flag);
    }

    public final Object[] newArray(int i)
    {
        return new StatusFlag[i];
    }
}
